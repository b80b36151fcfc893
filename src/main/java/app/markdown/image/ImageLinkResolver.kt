package app.markdown.image

import android.view.View
import com.ch999.lib.view.markdown.image.ImageLinkSpan
import io.noties.markwon.c_2

interface ImageLinkResolver : c_2 {

    /**
     * Default ignores a(), so implementers only need onImageLinkClick.
     */
    override fun a(view: View, link: String) {
        // do nothing
    }

    fun onImageLinkClick(view: View, link: String, span: ImageLinkSpan)
}
