/*
 * Builds OkHttp disk caches and sets Cache-Control headers on requests. disableStore keeps a
 * response out of the cache. setMaxStale asks for a cached answer only and accepts staleness up to
 * a limit in seconds.
 */
package app.cache

import android.content.Context
import com.ch999.lib.jiujihttp.request.HttpRequest
import okhttp3.Cache
import java.io.File

/**
 * 创建Cache
 */
object CacheFactory {
    const val defaultCacheDirectoryName = "jiujihttp_cache"
    /**
     * 10 * 1024 * 1024 = 10485760 bytes.
     */
    const val defaultCacheMaxSize = 10 * 1024 * 1024L//10M
    /**
     * 2592000 seconds is 30 days, used when setMaxStale gets null.
     */
    const val defaultCacheControlMaxStale = 2592000L//30天

    const val headerCacheControl = "Cache-Control"
    const val cacheControlNoStore = "no-store"//不缓存

    /**
     * 创建OkHttp cache
     * @param context 上下文
     * @return Cache
     */
    fun createCache(context: Context, maxSize: Long = defaultCacheMaxSize): Cache {
        // Uses the external cache directory and falls back to the internal cacheDir when it is
        // null.
        val cacheDirectory =
            File(context.externalCacheDir ?: context.cacheDir, defaultCacheDirectoryName)
        return Cache(cacheDirectory, maxSize)
    }

    /**
     * 创建OkHttp cache
     * @param outsideCacheDirectory 缓存目录
     * @param maxSize 最大缓存的字节数 (long)
     */
    fun createCacheIn(outsideCacheDirectory: File, maxSize: Long = defaultCacheMaxSize): Cache {
        return Cache(outsideCacheDirectory, maxSize)
    }

    /**
     * 设置禁止使用缓存
     */
    fun disableStore(request: HttpRequest<*>) {
        request.header(headerCacheControl, cacheControlNoStore)
    }

    /**
     * 设置最长缓存多久
     */
    fun setMaxStale(request: HttpRequest<*>, maxStale: Long?) {
        // With only-if-cached, OkHttp does not use the network and answers 504 when nothing usable
        // is cached.
        request.header(headerCacheControl, "public, only-if-cached, max-stale=${maxStale ?: defaultCacheControlMaxStale}")
    }

}
