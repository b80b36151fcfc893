/*
 * Parses GitHub-style tables for the commonmark parser. Factory.tryStart fires on a separator line
 * that follows a one-line paragraph holding '|'. It turns that paragraph into header cells and
 * puts a TableBlockParser in the paragraph's place. That parser keeps each following line that
 * holds '|' as raw text. Only parseInlines builds the head and body nodes, running inline parsing
 * on every cell.
 */
package app.markdown.table

import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.ext.gfm.tables.TableBody
import org.commonmark.ext.gfm.tables.TableCell
import org.commonmark.ext.gfm.tables.TableHead
import org.commonmark.ext.gfm.tables.TableRow
import org.commonmark.node.Block
import org.commonmark.parser.InlineParser
import org.commonmark.parser.block.AbstractBlockParser
import org.commonmark.parser.block.AbstractBlockParserFactory
import org.commonmark.parser.block.BlockContinue
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState

/**
 * GFM table: the header cells, the column alignments of the separator line, then one row per
 * line holding '|'. The table has as many columns as the header.
 */
class TableBlockParser(
    private val alignments: List<TableCell.Alignment?>,
    private val headerCells: List<String>,
) : AbstractBlockParser() {
    private val block = TableBlock()
    private val rowLines = ArrayList<CharSequence>()

    // The first line handed over is the separator line the table started on.
    private var separatorSeen = false

    override fun getBlock(): Block = block

    override fun tryContinue(state: ParserState): BlockContinue? {
        val line = state.line
        // Only the rest of the line from the current index is checked, and the first line without
        // '|' ends the table.
        return if (line.subSequence(state.index, line.length).contains('|')) {
            BlockContinue.atIndex(state.index)
        } else {
            BlockContinue.none()
        }
    }

    override fun addLine(line: CharSequence) {
        // The factory already read the alignments from that first line, so it is dropped; every
        // later line becomes a body row.
        if (separatorSeen) rowLines.add(line) else separatorSeen = true
    }

    override fun parseInlines(inlineParser: InlineParser) {
        block.appendChild(TableHead().apply { appendChild(createRow(headerCells, true, inlineParser)) })
        // A table with only a header and a separator gets no TableBody node.
        if (rowLines.isEmpty()) return
        block.appendChild(TableBody().apply {
            rowLines.forEach { appendChild(createRow(splitCells(it), false, inlineParser)) }
        })
    }

    private fun createRow(cells: List<String>, header: Boolean, inlineParser: InlineParser): TableRow {
        val row = TableRow()
        // The header fixes the column count. With header a|b, the row x|y|z loses z, and a row
        // holding only x gets an empty second cell.
        for (column in headerCells.indices) {
            val cell = TableCell()
            cell.isHeader = header
            cell.alignment = alignments.getOrNull(column)
            inlineParser.parse(cells.getOrNull(column) ?: "", cell)
            row.appendChild(cell)
        }
        return row
    }

    /**
     * Starts a table when a one-line paragraph holding '|' is followed by a separator line with
     * at least as many cells as that header line.
     */
    open class Factory : AbstractBlockParserFactory() {
        override fun tryStart(state: ParserState, matchedBlockParser: MatchedBlockParser): BlockStart? {
            val paragraph = matchedBlockParser.paragraphContent
            if (paragraph == null || paragraph.contains('\n') || !paragraph.contains('|')) {
                return BlockStart.none()
            }
            val line = state.line
            val alignments = parseSeparator(line.subSequence(state.index, line.length)) ?: return BlockStart.none()
            val headers = splitCells(paragraph)
            // Example: header 'a | b' gives two cells. Separator '|---|' gives one alignment, so
            // no table starts; '|---|--:|' gives two, so one does.
            if (alignments.size < headers.size) return BlockStart.none()
            return BlockStart.of(TableBlockParser(alignments, headers))
                .atIndex(state.index)
                .replaceActiveBlockParser()
        }
    }

    companion object {
        private val separatorCell = Regex(":?-+:?")

        /**
         * The column alignments of a separator line such as `|---|:-:|`, or null when the line is
         * no separator.
         */
        fun parseSeparator(line: CharSequence): List<TableCell.Alignment?>? {
            if (!line.contains('|')) return null
            val cells = splitCells(line)
            if (cells.any { !separatorCell.matches(it) }) return null
            return cells.map {
                val left = it.startsWith(':')
                val right = it.endsWith(':')
                // Example: '--:' has a colon only at the end and maps to RIGHT; ':-:' maps to
                // CENTER and '---' to null.
                when {
                    left && right -> TableCell.Alignment.CENTER
                    right -> TableCell.Alignment.RIGHT
                    left -> TableCell.Alignment.LEFT
                    else -> null
                }
            }
        }

        /**
         * The trimmed cell texts of a row; outer pipes are optional and `\|` stays in its cell.
         */
        fun splitCells(row: CharSequence): List<String> {
            var text = row.toString().trim()
            // Example: '| a | b |' loses both outer pipes, leaving ' a | b ', which splits into
            // 'a' and 'b'.
            if (text.startsWith('|')) text = text.substring(1)
            // A trailing '\|' is an escaped pipe, not an outer one, so it stays for the loop.
            if (text.endsWith('|') && !text.endsWith("\\|")) text = text.dropLast(1)
            val cells = ArrayList<String>()
            val cell = StringBuilder()
            var index = 0
            while (index < text.length) {
                val char = text[index]
                when {
                    // The backslash is dropped and the pipe kept as text; this index++ plus the
                    // one below skips both characters.
                    char == '\\' && text.getOrNull(index + 1) == '|' -> cell.append('|').also { index++ }
                    char == '|' -> cells.add(cell.trim().toString()).also { cell.setLength(0) }
                    else -> cell.append(char)
                }
                index++
            }
            // The last cell has no closing pipe, so it is added after the loop; an empty row still
            // yields one empty cell.
            cells.add(cell.trim().toString())
            return cells
        }
    }
}
