package app.markdown.image

import androidx.collection.LruCache
import io.noties.markwon.g_2
import io.noties.markwon.image.e_2
import io.noties.markwon.image.k_2
import io.noties.markwon.u_2

/**
 * Holds at most 10 entries keyed by image destination; the least recently used one is evicted
 * first.
 */
class CachingImageSpanFactory : k_2() {
    private val cache = LruCache<String, Any>(10)

    override fun a(configuration: g_2, props: u_2): Any? {
        // The destination prop must be a String; a missing or other value makes this cast throw.
        val destination = io.noties.markwon.image.g_2.a.g(props) as String
        // An entry that isn't e_2, or whose a() is null, falls through to a new span from super.
        val cachedSpan = (cache.get(destination) as? e_2)?.a()
        val span = if (cachedSpan != null) {
            // reuse the drawable already created for this destination in a new span
            e_2(configuration.h(), cachedSpan, 0, io.noties.markwon.image.g_2.b.c(props, false)).apply {
                // The new span replaces the cached one, so the next lookup starts from it.
                cache.put(destination, this)
            }
        } else {
            // A null span from super is returned and leaves the cache unchanged.
            super.a(configuration, props)?.apply {
                cache.put(destination, this)
            }
        }
        return span
    }
}
