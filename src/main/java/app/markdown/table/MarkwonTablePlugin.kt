/*
 * Markwon plugin that registers the custom table start factory on the CommonMark parser, so a
 * table can begin right after a paragraph line.
 */
package app.markdown.table

import io.noties.markwon.AbstractMarkwonPlugin
import org.commonmark.parser.Parser

class MarkwonTablePlugin:AbstractMarkwonPlugin(){

    override fun configureParser(builder: Parser.Builder) {
        builder.customBlockParserFactory(TableStartBlockParserFactory())
    }

    companion object {

        fun create(): MarkwonTablePlugin {
            return MarkwonTablePlugin()
        }
    }
}
