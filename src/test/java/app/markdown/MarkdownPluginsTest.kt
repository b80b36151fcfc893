/*
 * Checks three Markwon plugins under Robolectric. The image-link plugin turns Markdown images into
 * clickable spans whose clicks reach a resolver and whose drawables are reused across renders. The
 * link plugin hands link clicks to a lambda, and the table plugin parses pipe tables. The click
 * tests render to Spanned text and look up spans. The table tests parse to a commonmark node tree
 * and walk it with small extension helpers.
 */
package app.markdown

import android.text.Spanned
import android.view.View
import app.markdown.image.ImageLinkResolver
import app.markdown.image.MarkdownImageLinkPlugin
import app.markdown.link.LinkPlugin
import app.markdown.table.MarkwonTablePlugin
import com.ch999.lib.view.markdown.image.ImageLinkSpan
import io.noties.markwon.Markwon
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.image.AsyncDrawableSpan
import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.ext.gfm.tables.TableCell
import org.commonmark.node.Node
import org.commonmark.node.Paragraph
import org.commonmark.node.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MarkdownPluginsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val view = View(context)

    /**
     * Collects every span of type T across the whole text; the reified T lets callers name the
     * span class as a type argument.
     */
    private inline fun <reified T> Spanned.spans(): Array<T> = getSpans(0, length, T::class.java)

    @Test
    fun imageLinkPluginGivesCachedImageAndClickableLink() {
        val clicked = ArrayList<String>()
        val markwon = Markwon.builder(context).usePlugin(MarkdownImageLinkPlugin.create(object : ImageLinkResolver {
            override fun onImageLinkClick(view: View, link: String, span: ImageLinkSpan) {
                clicked += link
            }
        })).build()
        val first = markwon.toMarkdown("![pic](https://example.test/a.png)")
        // single() fails the test if the image produced no ImageLinkSpan or several; clicking it
        // must hand the raw link to the resolver.
        first.spans<ImageLinkSpan>().single().onClick(view)
        assertEquals(listOf("https://example.test/a.png"), clicked)
        val second = markwon.toMarkdown("![pic](https://example.test/a.png)")
        // A second render of the same URL must give the very same drawable instance, so the plugin
        // reuses one drawable per link.
        assertSame(first.spans<AsyncDrawableSpan>().single().drawable, second.spans<AsyncDrawableSpan>().single().drawable)
    }

    @Test
    fun linkPluginHandsClicksToResolver() {
        val clicked = ArrayList<String>()
        val markwon = Markwon.builder(context).usePlugin(LinkPlugin.create { _, link -> clicked += link }).build()
        markwon.toMarkdown("[x](https://example.test/x)").spans<LinkSpan>().single().onClick(view)
        assertEquals(listOf("https://example.test/x"), clicked)
    }

    private fun parse(markdown: String) = Markwon.builder(context).usePlugin(MarkwonTablePlugin.create()).build().parse(markdown)

    /**
     * Walks direct children only, starting at firstChild and following next until it is null.
     */
    private fun Node.children() = generateSequence(firstChild) { it.next }

    /**
     * Flattens a node to its literal text by recursing through its children; a non-Text node
     * without children contributes an empty string.
     */
    private fun Node.text(): String = if (this is Text) literal else children().joinToString("") { it.text() }

    /**
     * Sections are children of the block and rows are their children, so rows come out in document
     * order with the header row first; every cell is cast to TableCell.
     */
    private fun TableBlock.rows() = children().flatMap { it.children() }.map { row -> row.children().map { it as TableCell }.toList() }.toList()

    @Test
    fun tableAfterParagraphLine() {
        val document = parse("intro\n| a | b |\n|---|:-:|\n| 1 | 2 |")
        // Destructuring needs at least two top-level nodes, so the table must not swallow the
        // paragraph line before it.
        val (paragraph, table) = document.children().toList()
        assertEquals("intro", (paragraph as Paragraph).text())
        val rows = (table as TableBlock).rows()
        assertEquals(listOf(listOf("a", "b"), listOf("1", "2")), rows.map { row -> row.map { it.text() } })
        assertTrue(rows[0].all { it.isHeader })
        // The separator |---|:-:| gives no alignment (null) to the first column and CENTER to the
        // second; this is checked on body cells.
        assertEquals(listOf(null, TableCell.Alignment.CENTER), rows[1].map { it.alignment })
    }

    @Test
    fun plainTableAndNoSeparator() {
        // The row c | d | e has three cells but the header has two, so the extra cell must be
        // dropped to match the header width.
        val table = parse("a | b\n--|--\nc | d | e").firstChild as TableBlock
        assertEquals(listOf(listOf("a", "b"), listOf("c", "d")), table.rows().map { row -> row.map { it.text() } })
        // Without a --|-- separator line the piped text stays one paragraph with nothing after it.
        val paragraph = parse("a | b\nc | d").firstChild
        assertTrue(paragraph is Paragraph)
        assertNull(paragraph.next)
    }
}
