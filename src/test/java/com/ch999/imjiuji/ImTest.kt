/*
 * Exercises the IM conversation presenter against a local HTTP server and the chat-parameter
 * bridge. The presenter answers through its view callbacks, which append to answers. next clears
 * that list, starts a load, pumps the main looper until an answer arrives and returns it, so each
 * load must produce exactly one callback. ConversationHelper.serverUrl has to point at the running
 * server before the first load.
 */
package com.ch999.imjiuji

import android.os.Bundle
import cache.UserInfoCache
import com.ch999.im.util.DefaultChatParamsHandler
import com.ch999.imjiuji.helper.ConversationHelper
import com.ch999.imjiuji.model.IMMyConversation
import com.ch999.imjiuji.presenter.IMConversationPresenter
import com.ch999.imjiuji.realm.`object`.IMUserInfo
import imserver.ImServerStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pririlix.chat.bridge.ChatBridge
import support.waitUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImTest {
    /**
     * Every view callback appends here: a list or user info on success, and an "error: " string on
     * failure.
     */
    private val answers = ArrayList<Any?>()

    private val presenter = IMConversationPresenter(RuntimeEnvironment.getApplication(), object : IMConversationPresenter.ConversationView {
        override fun onConversationsLoaded(data: List<IMMyConversation>) { answers.add(data) }
        override fun onConversationsError(errorMsg: String?) { answers += "error: $errorMsg" }
        override fun onUserInfoLoaded(imUserInfo: IMUserInfo) { answers += imUserInfo }
        override fun onUserInfoError(errorMsg: String?) { answers += "error: $errorMsg" }
    })

    private fun next(load: () -> Unit): Any? {
        answers.clear()
        load()
        waitUntil { answers.isNotEmpty() }
        // single() fails if a load produced more than one callback, for example both a result and
        // an error.
        return answers.single()
    }

    @Test
    fun conversationsAndUsersFromServer() {
        val server = ImServerStub(File("src/test/resources/im-data.json")).start()
        ConversationHelper.serverUrl = server.url
        // List equality also checks order, so the conversations must arrive as c1 then c2.
        assertEquals(
            listOf(IMMyConversation("c1", "alice", "hello", 1700000000000, 2), IMMyConversation("c2", "carol", "bye", 1700000100000, 0)),
            next { presenter.loadConversations() },
        )
        val alice = next { presenter.loadUserInfo("u1", "alice") } as IMUserInfo
        assertEquals("Alice", alice.nickname)
        // The loaded user must also be stored in UserInfoCache under its username, as the same
        // instance.
        assertSame(alice, UserInfoCache.getInstance().get("alice"))
        // The server's msg text must reach onUserInfoError unchanged.
        assertEquals("error: user nobody not found", next { presenter.loadUserInfo("u9", "nobody") })
        server.stop()
        // With the server stopped the request fails, and the failure must arrive as an error
        // string rather than a list.
        assertTrue((next { presenter.loadConversations() } as String).startsWith("error"))
    }

    @Test
    fun chatParamsThroughBundle() {
        val bundle = Bundle()
        ChatBridge.putPath(bundle, "/product")
        ChatBridge.putType(bundle, 1)
        ChatBridge.putLastPagePath(bundle, "/home")
        ChatBridge.putProductType(bundle, 7)
        ChatBridge.putOrder(bundle, 42, "repair")
        val params = ChatBridge.buildParams(bundle)
        // Each put writes one field into the bundle, and buildParams must read them all back:
        // path, type, last page, product type, order id, order type.
        assertEquals(listOf("/product", 1, "/home", 7, 42, "repair"), with(params) { listOf(path, type, lastPagePath, productType, orderId, orderType) })
        // A null bundle must be tolerated both when writing and when building; building still
        // gives a params object.
        ChatBridge.putPath(null, "/product")
        assertNotNull(ChatBridge.buildParams(null))
        assertTrue(ChatBridge.isSceneSupported(DefaultChatParamsHandler.SCENE_ORDER))
        // An unknown scene number must be reported as unsupported.
        assertFalse(ChatBridge.isSceneSupported(99))
    }
}
