/*
 * A dialog that fills a caller-given layout, which must contain the title, message, OK and cancel
 * views under these ids. The init block takes the title and message text from the two constructor
 * texts, then sets up both buttons the same way. A click only calls the listener with
 * BUTTON_POSITIVE or BUTTON_NEGATIVE; nothing here dismisses the dialog.
 */
package com.ch999.lib.view.dialog.common

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.Window
import android.widget.TextView
import com.ch999.lib.tools.R

/**
 * Message dialog on the given content layout. With no message, titleOrMessage is shown as the
 * message and the title is hidden; a button with no text is hidden.
 */
class CommonMessageDialog(
    context: Context,
    contentLayoutId: Int,
    titleOrMessage: CharSequence?,
    message: CharSequence?,
    cancelText: CharSequence?,
    cancelListener: DialogInterface.OnClickListener?,
    okText: CharSequence?,
    okListener: DialogInterface.OnClickListener?,
) : Dialog(context) {

    init {
        // The no-title feature must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(contentLayoutId)
        val title = findViewById<TextView>(R.id.tvDialogTitle)
        val messageView = findViewById<TextView>(R.id.tvDialogMessage)
        if (message == null) {
            title.visibility = View.GONE
            messageView.text = titleOrMessage
        } else {
            title.text = titleOrMessage
            messageView.text = message
        }
        setupButton(R.id.tvDialogOk, okText, okListener, DialogInterface.BUTTON_POSITIVE)
        setupButton(R.id.tvDialogCancel, cancelText, cancelListener, DialogInterface.BUTTON_NEGATIVE)
    }

    private fun setupButton(id: Int, text: CharSequence?, listener: DialogInterface.OnClickListener?, which: Int) {
        val button = findViewById<TextView>(id)
        button.text = text
        // Only null hides a button; an empty text leaves it visible.
        button.visibility = if (text == null) View.GONE else View.VISIBLE
        button.setOnClickListener { listener?.onClick(this, which) }
    }
}
