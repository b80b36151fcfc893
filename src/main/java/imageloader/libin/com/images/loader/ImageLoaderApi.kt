/*
 * Contract for a concrete loader: setup with cache options, cache clearing, a cached-URL check,
 * pausing and resuming requests, memory trimming and config injection.
 */
package imageloader.libin.com.images.loader

import android.content.Context
import android.view.View
import com.bumptech.glide.MemoryCategory
import imagecore.ImageLoaderConfig

public interface ImageLoaderApi {
    public fun initialize(context: Context?, cacheSizeInM: Int, memoryCategory: MemoryCategory?, isInternalCD: Boolean)
    public fun clearCache()
    public fun clearDiskCache()
    public fun clearMemoryCache(view: View?)
    public fun clearAll()
    public fun isCached(url: String?): Boolean
    public fun pause()
    public fun resume()
    public fun trimMemory(level: Int)

    public fun setConfig(config: ImageLoaderConfig)
}
