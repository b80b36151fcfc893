package app.markdown.image

import androidx.collection.LruCache
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.image.AsyncDrawableSpan
import io.noties.markwon.image.ImageProps
import io.noties.markwon.image.ImageSpanFactory
import io.noties.markwon.RenderProps

/**
 * Holds at most 10 entries keyed by image destination; the least recently used one is evicted
 * first.
 */
class CachingImageSpanFactory : ImageSpanFactory() {
    private val cache = LruCache<String, Any>(10)

    override fun getSpans(configuration: MarkwonConfiguration, props: RenderProps): Any? {
        // The destination prop must be a String; a missing or other value makes this cast throw.
        val destination = ImageProps.DESTINATION.get(props) as String
        // An entry that isn't AsyncDrawableSpan, or whose getDrawable() is null, falls through to a new span from super.
        val cachedDrawable = (cache.get(destination) as? AsyncDrawableSpan)?.drawable
        return if (cachedDrawable != null) {
            // reuse the drawable already created for this destination in a new span
            AsyncDrawableSpan(configuration.theme(), cachedDrawable, AsyncDrawableSpan.ALIGN_BOTTOM, ImageProps.REPLACEMENT_TEXT_IS_LINK.get(props, false)).apply {
                // The new span replaces the cached one, so the next lookup starts from it.
                cache.put(destination, this)
            }
        } else {
            // A null span from super is returned and leaves the cache unchanged.
            super.getSpans(configuration, props)?.apply {
                cache.put(destination, this)
            }
        }
    }
}
