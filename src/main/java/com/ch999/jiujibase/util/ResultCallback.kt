/*
 * Moves OkHttp's background callbacks onto the main thread. onResponse reads the body, unwraps the
 * status envelope with ResponseParser and converts its data element to T with Gson. A network
 * failure, or any exception along the way, ends in onError instead.
 */
package com.ch999.jiujibase.util

import android.content.Context
import android.os.Handler
import com.google.gson.Gson
import com.scorpio.baselib.http.callback.ResponseParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType

/**
 * Reads an answer through the parser into T, the type argument of the subclass, and hands it or
 * the failure to the subclass on the main thread. id is the request's id.
 */
abstract class ResultCallback<T>(context: Context, private val parser: ResponseParser) : Callback {
    private val mainHandler = Handler(context.mainLooper)
    /**
     * This is read from the concrete subclass, so a class must extend ResultCallback directly with
     * a fixed type argument, such as object : ResultCallback<List<IMMyConversation>>.
     */
    private val dataType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    var id = 0

    abstract fun onSucc(result: Any, json: String?, id: String?, status: Int)

    abstract fun onError(call: Call, e: Exception, id: Int)

    override fun onFailure(call: Call, e: IOException) {
        mainHandler.post { onError(call, e, id) }
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // use closes the response. A missing body becomes an empty string, which the parser
            // rejects, so the call ends in onError.
            val raw = response.use { it.body?.string().orEmpty() }
            val answer = parser.parse(raw)
            if (answer.status != 0) throw IOException(answer.msg ?: "status ${answer.status}")
            val data: Any = gson.fromJson(answer.data, dataType) ?: throw IOException("no data")
            mainHandler.post { onSucc(data, raw, id.toString(), answer.status) }
        } catch (e: Exception) {
            mainHandler.post { onError(call, e, id) }
        }
    }

    private companion object {
        val gson = Gson()
    }
}
