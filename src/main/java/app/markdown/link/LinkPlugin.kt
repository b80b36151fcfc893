/*
 * Markwon plugin that installs the given LinkResolver into the configuration, so rendered links
 * are resolved by it.
 */
package app.markdown.link

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.LinkResolver
import io.noties.markwon.MarkwonConfiguration

class LinkPlugin(private val linkResolver: LinkResolver) : AbstractMarkwonPlugin() {

    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        builder.linkResolver(linkResolver)
    }

    companion object Factory {
        /**
         * Same result as calling the constructor directly.
         */
        fun create(linkResolver: LinkResolver): LinkPlugin {
            return LinkPlugin(linkResolver)
        }
    }
}
