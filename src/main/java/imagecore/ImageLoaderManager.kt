/*
 * Holds one process-wide loader, which stays null until start runs. Each start call builds and
 * initializes a new GlideImageLoader and replaces the earlier one.
 */
package imagecore

import android.content.Context
import com.bumptech.glide.MemoryCategory
import imageloader.libin.com.images.loader.ImageLoaderApi

object ImageLoaderManager {
    private var loader: ImageLoaderApi? = null

    fun start(context: Context, cacheSizeInM: Int, memoryCategory: MemoryCategory?, isInternalCD: Boolean) {
        loader = GlideImageLoader().apply { initialize(context, cacheSizeInM, memoryCategory, isInternalCD) }
    }

    /**
     * Null before start.
     */
    fun loader(): ImageLoaderApi? = loader
}
