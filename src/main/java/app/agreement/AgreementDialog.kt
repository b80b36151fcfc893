/*
 * Shows a user agreement dialog 80% of the screen wide that the back key and outside taps cannot
 * close. Tapping the agree button stores a true flag under agreementKey and dismisses the dialog.
 * showIfNeeded reads that flag, so the dialog appears only until the user has agreed.
 */
package app.agreement

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.ch999.lib.jiujicache.getBoolean
import com.ch999.lib.jiujicache.putBoolean
import com.ch999.lib.tools.databinding.ToolsDialogAgreementBinding
import kotlin.math.roundToInt

/**
 * 用户协议弹窗
 */
class AgreementDialog(context: Context) : Dialog(context) {

    /**
     * Key of the stored agreed flag; with a new key, flags saved under the old one are no longer
     * read.
     */
    private val agreementKey = "key_tools_agreement"

    //layout/tools_dialog_agreement.xml
    private val binding = ToolsDialogAgreementBinding.inflate(LayoutInflater.from(context))

    init {
        // Width is 80% of the screen width in pixels, rounded, so a 1080 px screen gives 864 px.
        val params = ViewGroup.LayoutParams(
            (context.resources.displayMetrics.widthPixels * 0.8f).roundToInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root, params)
        // With both set to false, only the agree button's dismiss() closes the dialog.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        // Zero padding and a transparent background leave only the inflated layout visible,
        // centred.
        window!!.decorView.setPadding(0, 0, 0, 0)
        window!!.setGravity(Gravity.CENTER)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        binding.btnAgree.setOnClickListener {
            agreementKey.putBoolean(true)
            dismiss()
        }
    }

    /**
     * 未点击协议时需要显示对话框
     */
    fun showIfNeeded() {
        // Returns when a true flag is stored; the false default means first use shows the dialog.
        if (agreementKey.getBoolean(false)) return
        show()
    }

}
