/*
 * Wraps one private SharedPreferences file behind KeyValueStore and adds boolean helpers, plus
 * String extensions that use the key as their receiver. init must run before any other call, since
 * preferences is lateinit and throws until it is set. Writes use apply: they reach disk
 * asynchronously, while reads see them at once.
 */
package com.ch999.lib.jiujicache

import android.content.Context
import android.content.SharedPreferences
import store.KeyValueStore

/**
 * The app's key-value store, kept in SharedPreferences; the host app calls init once at start-up.
 */
object JiujiCache : KeyValueStore {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.applicationContext.getSharedPreferences("jiujicache", Context.MODE_PRIVATE)
    }

    override fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    override fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    override fun remove(key: String) = preferences.edit().remove(key).apply()

    override fun clear() = preferences.edit().clear().apply()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}

/**
 * Example: "flag".putBoolean(true), then "flag".getBoolean(false), returns true.
 */
fun String.getBoolean(defaultValue: Boolean): Boolean = JiujiCache.getBoolean(this, defaultValue)

fun String.putBoolean(value: Boolean) = JiujiCache.putBoolean(this, value)
