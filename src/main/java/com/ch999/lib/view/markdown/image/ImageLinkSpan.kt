/*
 * A LinkSpan whose click goes to onImageLinkClick with the view, the link and this span, skipping
 * LinkSpan's own click handling.
 */
package com.ch999.lib.view.markdown.image

import android.view.View
import app.markdown.image.ImageLinkResolver
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.LinkSpan

/**
 * Clickable span over an image, drawn like a link of the theme.
 */
class ImageLinkSpan(
    theme: MarkwonTheme,
    link: String,
    private val imageLinkResolver: ImageLinkResolver,
) : LinkSpan(theme, link, imageLinkResolver) {

    override fun onClick(widget: View) {
        imageLinkResolver.onImageLinkClick(widget, link, this)
    }
}
