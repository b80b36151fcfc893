/*
 * Collects headers by name in insertion order and turns them, together with the URL, into an
 * OkHttp Request. The URL is checked only in toOkHttpRequest, where an invalid one throws.
 */
package com.ch999.lib.jiujihttp.request

import okhttp3.Request

/**
 * A request whose answer is read as T.
 */
class HttpRequest<T>(private val url: String) {
    private val headers = LinkedHashMap<String, String>()

    /**
     * Sets the header, replacing an earlier value of the same name.
     */
    fun header(name: String, value: String): HttpRequest<T> = apply { headers[name] = value }

    fun toOkHttpRequest(): Request = Request.Builder().url(url).apply {
        headers.forEach { (name, value) -> header(name, value) }
    }.build()
}
