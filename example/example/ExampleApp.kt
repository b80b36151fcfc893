/*
 * Sets up the key-value store and the image loader when the process starts, before any activity
 * can use them.
 */
package example

import android.app.Application
import com.ch999.lib.jiujicache.JiujiCache
import imageloader.libin.com.images.loader.ImageLoader

/**
 * The host app's set-up of what the library needs.
 */
class ExampleApp : Application() {
    override fun onCreate() {
        super.onCreate()
        JiujiCache.init(this)
        ImageLoader.init(this)
    }
}
