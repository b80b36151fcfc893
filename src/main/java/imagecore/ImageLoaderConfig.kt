/*
 * Holds only an application context, taken from whichever context the Builder received.
 */
package imagecore

import android.content.Context

class ImageLoaderConfig private constructor(val context: Context) {

    class Builder(private val context: Context) {
        fun build(): ImageLoaderConfig = ImageLoaderConfig(context.applicationContext)
    }
}
