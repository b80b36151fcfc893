package app.markdown.image

import com.ch999.lib.view.markdown.image.ImageLinkSpan
import io.noties.markwon.a_2
import io.noties.markwon.g_2
import io.noties.markwon.k_2
import io.noties.markwon.u_2
import org.commonmark.node.p_2

class MarkdownImageLinkPlugin(private val imageLinkResolver: ImageLinkResolver) : a_2() {

    companion object Factory {
        fun create(imageLinkResolver: ImageLinkResolver): MarkdownImageLinkPlugin {
            return MarkdownImageLinkPlugin(imageLinkResolver)
        }
    }

    /**
     * The destination prop must be a String, or this cast throws.
     */
    private fun createImageSpan(configuration: g_2, props: u_2): Any {
        val destination = io.noties.markwon.image.g_2.a.g(props) as String
        return ImageLinkSpan(configuration.h(), destination, imageLinkResolver)
    }

    override fun e(builder: k_2.a_2) {
        // Each plugin instance gets its own CachingImageSpanFactory, so its cache is not shared
        // with other plugins.
        builder.e(p_2::class.java, CachingImageSpanFactory())
        builder.d(p_2::class.java, ::createImageSpan)
    }
}
