/*
 * Supplies dialog helpers that all lead to one display path. The two-button and one-button helpers
 * wrap plain callbacks into click listeners and call showDialog. showDialog fills in the default
 * layout, has the implementer's showCustomDialog build the dialog, then shows it through
 * showSafely. Implementers provide the builder, the default layout id and the default button
 * texts, which the helpers use when arguments are omitted.
 */
package pririlix.dialog

import android.app.Activity
import android.content.DialogInterface
import com.ch999.lib.common.extension.showSafely
import com.ch999.lib.view.dialog.common.CommonMessageDialog

interface CommonDialog {
    fun showDialogWithTwoButtons(
        activity: Activity,
        titleOrMessage: CharSequence? = null,
        message: CharSequence? = null,
        cancelText: CharSequence? = defaultCancelText,
        cancelListener: (() -> Unit)? = null,
        okText: CharSequence? = defaultOkText,
        okListener: (() -> Unit)? = null
    ): CommonMessageDialog {
        // Both wrapped listeners dismiss the dialog before running the caller's callback, so the
        // callback runs with the dialog already closed.
        return this.showDialog(
            activity,
            titleOrMessage = titleOrMessage,
            message = message,
            cancelText = cancelText,
            cancelListener = { d, _ ->
                d.dismiss()
                cancelListener?.invoke()
            },
            okText = okText,
            okListener = { d, _ ->
                d.dismiss()
                okListener?.invoke()
            }
        )
    }

    fun showDialogWithOneButton(
        activity: Activity,
        titleOrMessage: CharSequence? = null,
        message: CharSequence? = null,
        okText: CharSequence? = defaultOkText,
        okListener: (() -> Unit)? = null
    ): CommonMessageDialog {
        // Unlike the two-button helper, this wrapper runs the caller's callback before dismissing,
        // and it passes no cancel text or listener.
        return this.showDialog(
            activity,
            titleOrMessage = titleOrMessage,
            message = message,
            cancelText = null,
            cancelListener = null,
            okText = okText,
            okListener = { d, _ ->
                okListener?.invoke()
                d.dismiss()
            }
        )
    }

    fun showCustomDialog(
        activity: Activity,
        contentLayoutId: Int,
        titleOrMessage: CharSequence?,
        message: CharSequence?,
        cancelText: CharSequence?,
        cancelListener: DialogInterface.OnClickListener?,
        okText: CharSequence?,
        okListener: DialogInterface.OnClickListener?
    ): CommonMessageDialog

    /**
     * Returns the dialog that showCustomDialog built, after showSafely has been called on it, so
     * callers get back the same instance that was shown.
     */
    fun showDialog(
        activity: Activity,
        contentLayoutId: Int = defaultLayoutId,
        titleOrMessage: CharSequence?,
        message: CharSequence?,
        cancelText: CharSequence?,
        cancelListener: DialogInterface.OnClickListener?,
        okText: CharSequence?,
        okListener: DialogInterface.OnClickListener?
    ): CommonMessageDialog = this.showCustomDialog(
        activity,
        contentLayoutId,
        titleOrMessage,
        message,
        cancelText,
        cancelListener,
        okText,
        okListener
    ).also { showSafely(it) }

    val defaultLayoutId: Int

    val defaultCancelText: CharSequence?
    val defaultOkText: CharSequence?
}
