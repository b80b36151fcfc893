/*
 * Backs CommonDialog with CommonMessageDialog. showCustomDialog passes every argument through
 * unchanged and returns the built dialog. The defaults supply the shared message layout and fixed
 * cancel and OK texts.
 */
package pririlix.dialog

import android.app.Activity
import android.content.DialogInterface
import com.ch999.lib.tools.R
import com.ch999.lib.view.dialog.common.CommonMessageDialog

object CommonDialogImpl : CommonDialog {
    override fun showCustomDialog(
        activity: Activity,
        contentLayoutId: Int,
        titleOrMessage: CharSequence?,
        message: CharSequence?,
        cancelText: CharSequence?,
        cancelListener: DialogInterface.OnClickListener?,
        okText: CharSequence?,
        okListener: DialogInterface.OnClickListener?
    ): CommonMessageDialog = CommonMessageDialog(
        activity, contentLayoutId, titleOrMessage, message, cancelText, cancelListener, okText, okListener
    )

    override val defaultLayoutId: Int = R.layout.common_message_dialog
    /**
     * These default texts are non-null, so a CommonMessageDialog given them shows both buttons.
     */
    override val defaultCancelText: CharSequence? = "取消"
    override val defaultOkText: CharSequence? = "确定"
}
