/*
 * Checks the ImageLoader facade over Glide. No loader exists before init, and init configures
 * Glide. Cache lookups by URL work after a real download from a mock server, and the test also
 * covers disk-cache clearing and request pause and resume. The download runs on its own thread
 * because Glide's blocking get() must not be called on the main thread.
 */
package imageloader

import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import imageloader.libin.com.images.loader.ImageLoader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import support.waitUntil
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun glideBehindTheFacade() {
        assertNull(ImageLoader.actualLoader)
        // Pausing before init must not throw.
        ImageLoader.pause()
        ImageLoader.init(context, 50, MemoryCategory.LOW, true)
        val loader = ImageLoader.actualLoader!!
        // setMemoryCategory returns the previous category, so LOW here shows that init had already
        // set LOW.
        assertEquals(MemoryCategory.LOW, Glide.get(context).setMemoryCategory(MemoryCategory.LOW))
        assertNotNull(ImageLoader.configBuilder(context))

        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(64) { it.toByte() })))
            val url = server.url("/a.png").toString()
            thread { Glide.with(context).downloadOnly().load(url).submit().get() }.join()
            assertTrue(loader.isCached(url))
            assertFalse(loader.isCached(server.url("/b.png").toString()))
            assertTrue(File(context.cacheDir, "image_manager_disk_cache").list()!!.isNotEmpty())
            ImageLoader.clearDiskCache()
            // Clearing may finish off the main thread, so the test polls until the entry is gone.
            waitUntil { !loader.isCached(url) }
        }

        ImageLoader.pause()
        assertTrue(Glide.with(context).isPaused)
        ImageLoader.resume()
        assertFalse(Glide.with(context).isPaused)
    }
}
