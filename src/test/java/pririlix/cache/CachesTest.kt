/*
 * Covers a typed cache over JiujiCache with a Gson converter, deep-copy helpers, the OkHttp cache
 * factory with its per-request cache controls, and duration formatting. The HTTP test gives the
 * mock server answers marked max-age=0. It then counts how many requests actually reach the
 * server, so answers that skip the network must come from the cache.
 */
package pririlix.cache

import app.cache.CacheFactory
import app.datacopy.DeepCopy
import app.time.TimeFormatter
import com.ch999.lib.jiujicache.JiujiCache
import com.ch999.lib.jiujihttp.request.HttpRequest
import converter.GsonStringConverter
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.Serializable

data class User(val name: String, val age: Int) : Serializable

@RunWith(RobolectricTestRunner::class)
class CachesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun typedCache() {
        JiujiCache.init(context)
        val cache = TypedCacheImpl(JiujiCache, GsonStringConverter)
        cache.put("user", User("alice", 30))
        cache.put("other", User("bob", 40))
        // A fresh TypedCacheImpl reads what the first one wrote, so values live in JiujiCache
        // rather than in the wrapper.
        assertEquals(User("alice", 30), TypedCacheImpl(JiujiCache, GsonStringConverter).get("user", User::class.java))
        // Putting null must act like removal for later gets.
        cache.put<User>("user", null)
        assertNull(cache.get("user", User::class.java))
        cache.put("user", User("alice", 30))
        cache.remove("user")
        assertNull(cache.get("user", User::class.java))
        // clear must also wipe keys other than the last one used.
        cache.clear()
        assertNull(cache.get("other", User::class.java))
    }

    @Test
    fun deepCopies() {
        val user = User("alice", 30)
        val copy = DeepCopy.gsonCopy(user)
        assertEquals(user, copy)
        assertNotSame(user, copy)
        assertEquals(arrayListOf("a", "b"), DeepCopy.serializeCopy(arrayListOf("a", "b")))
        // Any is not Serializable, so serializeCopy must return null instead of throwing.
        assertNull(DeepCopy.serializeCopy(arrayListOf<Any>(Any())))
    }

    @Test
    fun okHttpCache() {
        val cache = CacheFactory.createCache(context)
        assertEquals(File(context.externalCacheDir ?: context.cacheDir, "jiujihttp_cache"), cache.directory)
        // The default size is 10 MiB, which is 10485760 bytes.
        assertEquals(10L * 1024 * 1024, cache.maxSize())
        val folder = File(context.cacheDir, "given")
        val client = OkHttpClient.Builder().cache(CacheFactory.createCacheIn(folder)).build()
        assertEquals(folder, client.cache!!.directory)
        MockWebServer().use { server ->
            repeat(3) { server.enqueue(MockResponse().setBody("answer").addHeader("Cache-Control", "max-age=0")) }
            fun call(path: String, mark: (HttpRequest<String>) -> Unit = {}) =
                client.newCall(HttpRequest<String>(server.url(path).toString()).also(mark).toOkHttpRequest()).execute().use { it.code to it.body!!.string() }

            call("/cached")
            // With setMaxStale(null), the stale cached answer must serve the call without the
            // network, so requestCount stays at 1.
            assertEquals(200 to "answer", call("/cached") { CacheFactory.setMaxStale(it, null) })
            assertEquals(1, server.requestCount)
            // A path that was never cached gives 504, which is OkHttp's answer when a cache-only
            // request finds nothing.
            assertEquals(504, call("/never") { CacheFactory.setMaxStale(it, null) }.first)

            call("/private") { CacheFactory.disableStore(it) }
            // takeRequest is called twice because the /cached request is queued first; the second
            // request is /private, which must carry no-store.
            assertEquals("no-store", server.takeRequest().let { server.takeRequest() }.getHeader("Cache-Control"))
            // Because no-store kept the answer out of the cache, even a 60-second stale allowance
            // finds nothing.
            assertEquals(504, call("/private") { CacheFactory.setMaxStale(it, 60) }.first)
            assertFalse(client.cache!!.urls().asSequence().any { it.endsWith("/private") })
        }
    }

    @Test
    fun durations() {
        assertEquals("00:05", TimeFormatter.formatDuration(5_000))
        // 3725000 ms is 3725 s, which is 62 min 5 s; minutes keep counting past 59 and no hour
        // field is added.
        assertEquals("62:05", TimeFormatter.formatDuration(3_725_000))
        // 59.6 s becomes 01:00, so seconds are rounded rather than truncated.
        assertEquals("01:00", TimeFormatter.formatDuration(59_600))
    }
}
