/*
 * Keeps typed values in a key-value store as strings, converting them on put and back again on
 * get.
 */
package pririlix.cache

import converter.StringConverter
import store.KeyValueStore

class TypedCacheImpl constructor(
    stringCache: KeyValueStore,
    stringConverter: StringConverter
) : TypedCache {
    private val cache = stringCache
    private val converter = stringConverter
    override fun clear() {
        cache.clear()
    }

    // A null value removes the entry instead of storing it.
    override fun <T> put(key: String, value: T?) {
        // A null converter result is saved as an empty string.
        value?.let { cache.putString(key, converter.toString(it) ?: "") } ?: run { remove(key) }
    }

    override fun remove(key: String) {
        cache.remove(key)
    }

    override fun <T> get(key: String, classOfT: Class<T>): T? {
        // Missing and empty entries both give null without calling the converter.
        return cache.getString(key, "").run {
            if (isNotEmpty()) converter.fromString(this, classOfT)
            else null
        }
    }
}
