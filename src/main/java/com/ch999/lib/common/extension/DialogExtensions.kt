package com.ch999.lib.common.extension

import android.app.Dialog

/**
 * Shows the dialog unless its activity is finishing or destroyed.
 */
fun showSafely(dialog: Dialog) {
    val activity = dialog.ownerActivity
    if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
    dialog.show()
}
