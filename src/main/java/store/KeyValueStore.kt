/*
 * Declares a string key-value store whose reads fall back to a default.
 */
package store

/**
 * String store under string keys.
 */
interface KeyValueStore {
    fun getString(key: String, defaultValue: String): String
    fun putString(key: String, value: String)
    fun remove(key: String)
    fun clear()
}
