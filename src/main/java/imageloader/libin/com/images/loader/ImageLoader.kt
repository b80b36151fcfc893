/*
 * Forwards cache clearing, request pausing and resuming, and memory trimming to the loader that
 * ImageLoaderManager returns at call time, and skips each call when that loader is null. init
 * hands the cache size, memory category and isInternalCD flag to ImageLoaderManager.start.
 * configBuilder only creates an ImageLoaderConfig.Builder for the caller.
 */
package imageloader.libin.com.images.loader

import android.content.Context
import android.view.View
import com.bumptech.glide.MemoryCategory
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import imagecore.ImageLoaderConfig
import imagecore.ImageLoaderManager

public object ImageLoader {
    /**
     * Read again on every access, so each call reaches whichever loader the manager holds at that
     * moment.
     */
    public val actualLoader: ImageLoaderApi?
        get() = ImageLoaderManager.loader()

    @JvmStatic
    public fun clearAll(): Unit {
        actualLoader?.clearAll()
    }

    @JvmStatic
    public fun clearDiskCache(): Unit {
        actualLoader?.clearDiskCache()
    }

    @JvmStatic
    public fun clearCache(): Unit {
        actualLoader?.clearCache()
    }

    @JvmStatic
    public fun clearMemoryCache(view: View?): Unit {
        actualLoader?.clearMemoryCache(view)
    }

    /**
     * Default for init's cacheSizeInM, read at each call, so changing it before init changes the
     * size used.
     */
    public var CACHE_IMAGE_SIZE: Int = 250

    /**
     * 初始化
     */
    @JvmStatic
    @JvmOverloads
    public fun init(
        context: Context,
        cacheSizeInM: Int = CACHE_IMAGE_SIZE,
        memoryCategory: MemoryCategory? = MemoryCategory.NORMAL,
        isInternalCD: Boolean = true,
    ) {
        ImageLoaderManager.start(context, cacheSizeInM, memoryCategory, isInternalCD)
    }

    @JvmStatic
    public fun pause() {
        actualLoader?.pause()
    }

    @JvmStatic
    public fun resume() {
        actualLoader?.resume()
    }

    @JvmStatic
    public fun trimMemory(level: Int) {
        actualLoader?.trimMemory(level)
    }

    @JvmStatic
    public fun configBuilder(context: Context): ImageLoaderConfig.Builder = ImageLoaderConfig.Builder(context)
}
