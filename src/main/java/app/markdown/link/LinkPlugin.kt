package app.markdown.link

import io.noties.markwon.a_2
import io.noties.markwon.c_2
import io.noties.markwon.g_2

class LinkPlugin(private val linkResolver: c_2) : a_2() {

    override fun g(builder: g_2.b_2) {
        // Hands the resolver given to this plugin to the configuration builder.
        builder.l(linkResolver)
    }

    companion object Factory {
        fun create(linkResolver: c_2): LinkPlugin {
            return LinkPlugin(linkResolver)
        }
    }
}
