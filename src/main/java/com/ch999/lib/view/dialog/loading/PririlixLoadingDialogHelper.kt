/*
 * Builds one non-cancelable spinner dialog for the activity on first use, then shows or dismisses
 * that same dialog. The first call of either method creates it.
 */
package com.ch999.lib.view.dialog.loading

import android.app.Activity
import android.app.Dialog
import android.view.Window
import android.widget.ProgressBar

class PririlixLoadingDialogHelper(private val activity: Activity) {
    private val dialog by lazy {
        Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ProgressBar(activity))
            setCancelable(false)
        }
    }

    fun showLoadingDialog() = dialog.show()

    fun dismissLoadingDialog() = dialog.dismiss()
}
