/*
 * Exposes one object that implements both the chat-parameter handler and the app-type provider
 * contracts by forwarding each call unchanged to DefaultChatParamsHandler or
 * DefaultAppTypeProvider. Callers of either interface therefore get the default behaviour through
 * one shared instance.
 */
package pririlix.chat.bridge

import android.os.Bundle
import com.ch999.im.util.AppTypeProvider
import com.ch999.im.util.ChatParams
import com.ch999.im.util.ChatParamsHandler
import com.ch999.im.util.DefaultAppTypeProvider
import com.ch999.im.util.DefaultChatParamsHandler

object ChatBridge : ChatParamsHandler, AppTypeProvider {

    override fun putPath(bundle: Bundle?, scene: String?) {
        DefaultChatParamsHandler.putPath(bundle, scene)
    }

    override fun putType(bundle: Bundle?, scene: Int?) {
        DefaultChatParamsHandler.putType(bundle, scene)
    }

    override fun putLastPagePath(bundle: Bundle?, lastPagePath: String?) {
        DefaultChatParamsHandler.putLastPagePath(bundle, lastPagePath)
    }

    override fun fillBundle(bundle: Bundle?) {
        DefaultChatParamsHandler.fillBundle(bundle)
    }

    override fun putProductType(bundle: Bundle?, productType: Int?) {
        DefaultChatParamsHandler.putProductType(bundle, productType)
    }

    /**
     * Returns whatever the default handler builds from the bundle, and leaves any handling of a
     * null bundle to that handler.
     */
    override fun buildParams(bundle: Bundle?): ChatParams {
        return DefaultChatParamsHandler.buildParams(bundle)
    }

    override fun isSceneSupported(scene: Int): Boolean {
        return DefaultChatParamsHandler.isSceneSupported(scene)
    }

    /**
     * Read from DefaultAppTypeProvider on every access rather than cached, so it reflects that
     * provider's value at the time of the call.
     */
    override val isPririlix: Boolean
        get() = DefaultAppTypeProvider.isPririlix

    override fun putOrder(bundle: Bundle?, orderId: Int?, orderType: String?) {
        DefaultChatParamsHandler.putOrder(bundle, orderId, orderType)
    }
}
