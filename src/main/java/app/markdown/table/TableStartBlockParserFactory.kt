package app.markdown.table

import org.commonmark.internal.ParagraphParser
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState

/**
 * 表格block匹配失败regex匹配
 */
class TableStartBlockParserFactory : TableBlockParser.Factory(){
    /**
     * Matches only when the paragraph so far has a line break and the current line parses as a
     * separator; every other case defers to the parent factory.
     */
    override fun tryStart(state: ParserState, matchedBlockParser: MatchedBlockParser): BlockStart? {
        val paragraph = matchedBlockParser.paragraphContent ?: return super.tryStart(state, matchedBlockParser)

        // Only the first line break counts: text before it is the paragraph line, everything after it
        // is the table's header text.
        val lineBreakIndex = paragraph.indexOf('\n')
        if (lineBreakIndex == -1) {
            return super.tryStart(state, matchedBlockParser)
        }

        // 段落行
        val paragraphLine = paragraph.subSequence(0, lineBreakIndex)
        // 表头行
        val headerLine = paragraph.subSequence(lineBreakIndex + 1, paragraph.length)

        // 下一行不是表头行取消解析
        if (!headerLine.contains("|")) {
            return super.tryStart(state, matchedBlockParser)
        }

        val line = state.line
        // A null or empty separator parse falls back to the parent factory.
        val alignments = TableBlockParser.parseSeparator(line.subSequence(state.index, line.length)) ?: return super.tryStart(state, matchedBlockParser)
        if (alignments.isEmpty()) {
            return super.tryStart(state, matchedBlockParser)
        }

        val headerCells = TableBlockParser.splitCells(headerLine)

        // A table starts only when the separator has at least as many cells as the header text
        // yields.
        if (alignments.size >= headerCells.size) {

            // replaceActiveBlockParser makes the table replace the open paragraph parser, so those
            // lines are not also kept as paragraph text.
            return BlockStart.of(
                ParagraphParser().also {
                    it.addLine(paragraphLine)  // 段落
                },
                TableBlockParser(
                    alignments,
                    headerCells,

                    )
            )
                .atIndex(
                    state.index
                )
                .replaceActiveBlockParser()
        }

        return super.tryStart(state, matchedBlockParser)
    }
}
