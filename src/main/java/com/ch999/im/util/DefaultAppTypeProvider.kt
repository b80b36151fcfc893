/*
 * Mutable process-wide flag; fillBundle copies its current value into each bundle.
 */
package com.ch999.im.util

/**
 * The app type, set by the host app.
 */
object DefaultAppTypeProvider : AppTypeProvider {
    override var isPririlix: Boolean = false
}
