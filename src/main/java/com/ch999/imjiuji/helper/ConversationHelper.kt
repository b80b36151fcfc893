/*
 * Sends GET requests to the IM server through one shared OkHttpClient and hands each answer to a
 * ResultCallback. Each URL is serverUrl plus a path segment; the user lookup also adds query
 * parameters. Every request takes a new id from a shared counter before it is queued.
 */
package com.ch999.imjiuji.helper

import android.content.Context
import com.ch999.imjiuji.model.IMMyConversation
import com.ch999.imjiuji.realm.`object`.IMUserInfo
import com.ch999.jiujibase.util.ResultCallback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks the IM server at serverUrl, which the host app sets.
 */
class ConversationHelper(context: Context) {

    fun getHistoryConversations(callback: ResultCallback<List<IMMyConversation>>) {
        send(serverUrl.toHttpUrl().newBuilder().addPathSegment("conversations").build().toString(), callback)
    }

    fun getUserInfoByUsername(context: Context, uid: String?, username: String?, callback: ResultCallback<IMUserInfo>) {
        val url = serverUrl.toHttpUrl().newBuilder().addPathSegment("users")
            .addQueryParameter("uid", uid)
            .addQueryParameter("username", username)
            .build()
        send(url.toString(), callback)
    }

    private fun send(url: String, callback: ResultCallback<*>) {
        callback.id = requestIds.incrementAndGet()
        client.newCall(Request.Builder().url(url).build()).enqueue(callback)
    }

    companion object {
        /**
         * Must hold an absolute http or https URL before any request is sent; toHttpUrl throws on
         * the empty default.
         */
        @JvmStatic
        var serverUrl: String = ""
        private val client = OkHttpClient()
        private val requestIds = AtomicInteger()
    }
}
