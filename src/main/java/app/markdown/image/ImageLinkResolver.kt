package app.markdown.image

import android.view.View
import com.ch999.lib.view.markdown.image.ImageLinkSpan
import io.noties.markwon.LinkResolver

interface ImageLinkResolver : LinkResolver {

    /**
     * Default ignores resolve(), so implementers only need onImageLinkClick.
     */
    override fun resolve(view: View, link: String) {
        // do nothing
    }

    fun onImageLinkClick(view: View, link: String, span: ImageLinkSpan)
}
