/*
 * Declares how chat parameters are written into a Bundle, checked, and read back as one ChatParams
 * value; AppTypeProvider supplies the isPririlix flag that ChatParams carries.
 */
package com.ch999.im.util

import android.os.Bundle

/**
 * Puts chat parameters into a Bundle and builds them back.
 */
interface ChatParamsHandler {
    fun putPath(bundle: Bundle?, scene: String?)
    fun putType(bundle: Bundle?, scene: Int?)
    fun putLastPagePath(bundle: Bundle?, lastPagePath: String?)
    fun fillBundle(bundle: Bundle?)
    fun putProductType(bundle: Bundle?, productType: Int?)
    fun buildParams(bundle: Bundle?): ChatParams
    fun isSceneSupported(scene: Int): Boolean
    fun putOrder(bundle: Bundle?, orderId: Int?, orderType: String?)
}

interface AppTypeProvider {
    val isPririlix: Boolean
}

/**
 * Every field has a default, so a missing bundle or key yields null or false.
 */
data class ChatParams(
    val path: String? = null,
    val type: Int? = null,
    val lastPagePath: String? = null,
    val productType: Int? = null,
    val orderId: Int? = null,
    val orderType: String? = null,
    val isPririlix: Boolean = false,
)
