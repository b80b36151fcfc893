/*
 * Maps the raw JSON onto Answer with Gson. An empty body makes Gson return null, which becomes an
 * IllegalArgumentException; malformed JSON throws from Gson itself.
 */
package com.scorpio.baselib.http.callback

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Reads the server's answer, `{"status": 0, "msg": "...", "data": ...}`; a status other than 0 is
 * an error.
 */
class ResponseParser {
    class Answer(val status: Int, val msg: String?, val data: JsonElement?)

    private val gson = Gson()

    fun parse(raw: String): Answer =
        gson.fromJson(raw, Answer::class.java) ?: throw IllegalArgumentException("empty answer")
}
