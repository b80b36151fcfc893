/*
 * Defines a string-keyed cache that stores and retrieves values of any type.
 */
package pririlix.cache

interface TypedCache {
    fun clear()
    fun <T> put(key: String, value: T?)
    fun remove(key: String)
    fun <T> get(key: String, classOfT: Class<T>): T?
}
