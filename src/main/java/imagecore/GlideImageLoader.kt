/*
 * Implements ImageLoaderApi over Glide and keeps the application context and the disk cache handed
 * to Glide. initialize builds that cache, internal or external-preferred, sets up Glide's single
 * instance with it, and sets the memory category. Every other method works on that instance
 * through the kept context and returns at once while the context is null.
 */
package imagecore

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import imageloader.libin.com.images.loader.ImageLoaderApi

/**
 * ImageLoaderApi on Glide. Every call before initialize, or after one with a null context, does
 * nothing.
 */
class GlideImageLoader : ImageLoaderApi {
    private var context: Context? = null
    private var diskCache: DiskCache? = null

    override fun initialize(context: Context?, cacheSizeInM: Int, memoryCategory: MemoryCategory?, isInternalCD: Boolean) {
        val appContext = context?.applicationContext ?: return
        // Megabytes to bytes: 250 gives 250 * 1024 * 1024 = 262144000.
        val cacheSize = cacheSizeInM * 1024L * 1024L
        val factory = if (isInternalCD) {
            InternalCacheDiskCacheFactory(appContext, cacheSize)
        } else {
            ExternalPreferredCacheDiskCacheFactory(appContext, cacheSize)
        }
        // Glide and isCached share one disk cache.
        val cache = factory.build()
        diskCache = cache
        Glide.init(appContext, GlideBuilder().setDiskCache { cache })
        Glide.get(appContext).setMemoryCategory(memoryCategory ?: MemoryCategory.NORMAL)
        // context is set last, so the other methods do nothing until Glide is fully set up.
        this.context = appContext
    }

    override fun clearCache() {
        clearMemoryCache(null)
        clearDiskCache()
    }

    override fun clearDiskCache() {
        val context = context ?: return
        // Glide requires its disk cache to be cleared off the main thread, hence the new thread;
        // this returns before the files are gone.
        Thread { Glide.get(context).clearDiskCache() }.start()
    }

    override fun clearMemoryCache(view: View?) {
        val context = context ?: return
        view?.let { Glide.with(it).clear(it) }
        // Glide requires clearMemory on the main thread, so clearMemoryCache and clearCache must
        // be called there.
        Glide.get(context).clearMemory()
    }

    override fun clearAll() = clearCache()

    /**
     * Glide keeps a fetched image's source under the key of its URL.
     */
    override fun isCached(url: String?): Boolean {
        // A null or empty URL, or a call before initialize, returns false.
        if (url.isNullOrEmpty()) return false
        return diskCache?.get(GlideUrl(url)) != null
    }

    override fun pause() {
        context?.let { Glide.with(it).pauseRequests() }
    }

    override fun resume() {
        context?.let { Glide.with(it).resumeRequests() }
    }

    override fun trimMemory(level: Int) {
        context?.let { Glide.get(it).trimMemory(level) }
    }

    /**
     * The config holds only the application context, which initialize already keeps.
     */
    override fun setConfig(config: ImageLoaderConfig) {}
}
