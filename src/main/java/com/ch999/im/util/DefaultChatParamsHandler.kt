/*
 * Writes chat parameters into a Bundle under fixed keys, and buildParams reads them back. Each put
 * method merges a one- or two-entry bundle into the given one and does nothing when the given
 * bundle is null. fillBundle adds the isPririlix flag from DefaultAppTypeProvider as it stands at
 * the moment of the call.
 */
package com.ch999.im.util

import android.os.Bundle
import androidx.core.os.bundleOf

object DefaultChatParamsHandler : ChatParamsHandler {
    const val KEY_PATH = "chat_path"
    const val KEY_TYPE = "chat_type"
    const val KEY_LAST_PAGE_PATH = "chat_last_page_path"
    const val KEY_PRODUCT_TYPE = "chat_product_type"
    const val KEY_ORDER_ID = "chat_order_id"
    const val KEY_ORDER_TYPE = "chat_order_type"
    const val KEY_PRIRILIX = "chat_pririlix"

    const val SCENE_PRODUCT = 1
    const val SCENE_ORDER = 2
    const val SCENE_SERVICE = 3

    private val supportedScenes = setOf(SCENE_PRODUCT, SCENE_ORDER, SCENE_SERVICE)

    override fun putPath(bundle: Bundle?, scene: String?) {
        // bundleOf stores a null value too, so passing null overwrites the key, and buildParams
        // then reads null for it.
        bundle?.putAll(bundleOf(KEY_PATH to scene))
    }

    override fun putType(bundle: Bundle?, scene: Int?) {
        bundle?.putAll(bundleOf(KEY_TYPE to scene))
    }

    override fun putLastPagePath(bundle: Bundle?, lastPagePath: String?) {
        bundle?.putAll(bundleOf(KEY_LAST_PAGE_PATH to lastPagePath))
    }

    /**
     * Every chat needs to know which app opened it.
     */
    override fun fillBundle(bundle: Bundle?) {
        bundle?.putBoolean(KEY_PRIRILIX, DefaultAppTypeProvider.isPririlix)
    }

    override fun putProductType(bundle: Bundle?, productType: Int?) {
        bundle?.putAll(bundleOf(KEY_PRODUCT_TYPE to productType))
    }

    @Suppress("DEPRECATION")
    override fun buildParams(bundle: Bundle?): ChatParams {
        // A null bundle gives a ChatParams with every field at its default.
        bundle ?: return ChatParams()
        // A missing KEY_PRIRILIX reads as false, the same as when fillBundle was never called.
        return ChatParams(
            path = bundle.getString(KEY_PATH),
            type = bundle.get(KEY_TYPE) as Int?,
            lastPagePath = bundle.getString(KEY_LAST_PAGE_PATH),
            productType = bundle.get(KEY_PRODUCT_TYPE) as Int?,
            orderId = bundle.get(KEY_ORDER_ID) as Int?,
            orderType = bundle.getString(KEY_ORDER_TYPE),
            isPririlix = bundle.getBoolean(KEY_PRIRILIX),
        )
    }

    /**
     * Only SCENE_PRODUCT, SCENE_ORDER and SCENE_SERVICE pass; any other int returns false.
     */
    override fun isSceneSupported(scene: Int): Boolean = scene in supportedScenes

    override fun putOrder(bundle: Bundle?, orderId: Int?, orderType: String?) {
        bundle?.putAll(bundleOf(KEY_ORDER_ID to orderId, KEY_ORDER_TYPE to orderType))
    }
}
