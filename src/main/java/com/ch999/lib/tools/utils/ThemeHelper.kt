/*
 * Tells whether the given context's current configuration is in night mode.
 */
package com.ch999.lib.tools.utils

import android.content.Context
import android.content.res.Configuration

object ThemeHelper {
    // The mask is applied because uiMode also stores the UI mode type in its other bits.
    fun isNightMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
