/*
 * Markwon plugin that gives each image node two spans: one from CachingImageSpanFactory that
 * displays the drawable, and an ImageLinkSpan that passes the image destination to the supplied
 * resolver.
 */
package app.markdown.image

import com.ch999.lib.view.markdown.image.ImageLinkSpan
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.RenderProps
import io.noties.markwon.image.ImageProps
import org.commonmark.node.Image

class MarkdownImageLinkPlugin(private val imageLinkResolver: ImageLinkResolver) : AbstractMarkwonPlugin() {

    companion object Factory {
        fun create(imageLinkResolver: ImageLinkResolver): MarkdownImageLinkPlugin {
            return MarkdownImageLinkPlugin(imageLinkResolver)
        }
    }

    private fun createImageSpan(configuration: MarkwonConfiguration, props: RenderProps): Any {
        // DESTINATION must be set for the Image node, because a null value makes this cast throw.
        val destination = ImageProps.DESTINATION.get(props) as String
        return ImageLinkSpan(configuration.theme(), destination, imageLinkResolver)
    }

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        // setFactory comes first because it replaces any factory already registered for Image, and
        // appendFactory then adds the link span alongside it.
        builder.setFactory(Image::class.java, CachingImageSpanFactory())
        builder.appendFactory(Image::class.java, ::createImageSpan)
    }
}
