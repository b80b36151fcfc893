/*
 * Finds the activity behind the dialog's context by unwrapping ContextWrappers. Only a finishing
 * or destroyed activity blocks the dialog; when no activity is found, the dialog is shown anyway.
 */
package com.ch999.lib.common.extension

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper

/**
 * Shows the dialog unless its activity is finishing or destroyed.
 */
fun showSafely(dialog: Dialog) {
    var context = dialog.context
    while (context !is Activity && context is ContextWrapper) context = context.baseContext
    val activity = context as? Activity
    if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
    dialog.show()
}
