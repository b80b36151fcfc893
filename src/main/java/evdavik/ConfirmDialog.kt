/*
 * Shows a modal confirmation dialog: the constructor inflates the binding and styles the window
 * once, then display fills in the text, wires the listeners and shows it. Callers get results only
 * through callbacks: onAction receives true for OK or false for cancel, and an optional check row
 * keeps its state in the layout's selected flag.
 */
package evdavik

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.ch999.lib.tools.fastsend.R
import com.ch999.lib.tools.fastsend.databinding.DialogDeviceMsgConfirmBinding
import kotlin.math.roundToInt

/**
 * When autoDismiss is false, neither button closes the dialog, so the caller must dismiss it.
 */
class ConfirmDialog(context: Context, private val autoDismiss: Boolean = true) : Dialog(context) {
    private val binding: DialogDeviceMsgConfirmBinding

    init {
        binding = DialogDeviceMsgConfirmBinding.inflate(LayoutInflater.from(context))

        // Content is 75% of screen width, e.g. 1080 px becomes 810.
        val windowW = (context.resources.displayMetrics.widthPixels * 0.75f).roundToInt()

        val layoutParams = ViewGroup.LayoutParams(windowW, ViewGroup.LayoutParams.WRAP_CONTENT)

        // setting content view
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(binding.root, layoutParams)
        // Back presses and outside taps are ignored, which leaves the buttons as the way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window?.run {
            decorView.setPadding(0, 0, 0, 0)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    fun isChecked(): Boolean {
        return binding.layoutCheck.isSelected
    }

    fun display(msg: String, okStr: String, cancelStr: String? = null, onAction: ((Boolean) -> Unit)? = null, checkTips: String? = null, onChecked: ((Boolean) -> Unit)? = null): ConfirmDialog {
        binding.tvMsg.text = msg
        binding.tvOk.text = okStr
        // A null or empty cancelStr hides the cancel button.
        if (!cancelStr.isNullOrEmpty()) {
            binding.tvCancel.let {
                it.visibility = View.VISIBLE
                it.text = cancelStr
            }
        } else {
            binding.tvCancel.visibility = View.GONE
        }

        // Listeners are replaced on each display call, so a reused dialog reports to the latest
        // onAction.
        binding.tvOk.setOnClickListener {
            onAction?.invoke(true)
            if (autoDismiss) {
                dismiss()
            }
        }
        binding.tvCancel.setOnClickListener {
            onAction?.invoke(false)
            if (autoDismiss) {
                dismiss()
            }
        }
        // Selection is not reset here, so it carries over between display calls on one dialog.
        if (!checkTips.isNullOrEmpty()) {
            binding.layoutCheck.visibility = View.VISIBLE
            binding.tvCheckTips.text = checkTips
        } else {
            binding.layoutCheck.visibility = View.GONE
        }

        binding.layoutCheck.setOnClickListener {
            binding.layoutCheck.isSelected = !binding.layoutCheck.isSelected
            // Flips the selection, updates the icon to match, then reports the new state.
            binding.ivCheck.setImageResource(if (binding.layoutCheck.isSelected) R.mipmap.ic_check_red else R.mipmap.icon_check_false_cart)
            onChecked?.invoke(binding.layoutCheck.isSelected)
        }

        // Returning this keeps a handle for setMessage or isChecked.
        show()

        return this
    }

    fun setMessage(msg: String) {
        binding.tvMsg.text = msg
    }

    companion object {
        fun create(context: Context, msg: String, okStr: String, cancelStr: String? = null, onAction: ((Boolean) -> Unit)? = null): ConfirmDialog {
            return ConfirmDialog(context).display(msg, okStr, cancelStr, onAction)
        }

        /**
         * The only factory that exposes autoDismiss and the check row.
         */
        fun createChecked(context: Context, msg: String, okStr: String, cancelStr: String? = null, autoDismiss: Boolean = true, onAction: ((Boolean) -> Unit)? = null, checkTips: String? = null, onChecked: ((Boolean) -> Unit)? = null): ConfirmDialog {
            return ConfirmDialog(context, autoDismiss).display(msg, okStr, cancelStr, onAction, checkTips, onChecked)
        }
    }
}
