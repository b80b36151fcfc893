/*
 * Holds one shared log tag string for IM logging.
 */
package com.beetle.bauhinia.helper

object IMHelper {
    const val IMOA_LOG_TAG = "IMOA"
}
