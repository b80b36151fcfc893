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
        val para = matchedBlockParser.paragraphContent ?: return super.tryStart(state, matchedBlockParser)

        // Only the first line break counts: text before it is the header line, everything after it
        // is the delimiter text.
        val indexOf = para.indexOf('\n')
        if (indexOf == -1) {
            return super.tryStart(state, matchedBlockParser)
        }

        // 表头行
        val headerLine = para.subSequence(0, indexOf)
        // 分隔行
        val delimiterLine = para.subSequence((indexOf + 1), para.length)

        // 下一行不是分隔行取消解析
        if (!delimiterLine.contains("|")) {
            return super.tryStart(state, matchedBlockParser)
        }

        val line = state.line
        // A null or empty separator parse falls back to the parent factory.
        val rawDashes = TableBlockParser.parseSeparator(line.subSequence(state.index, line.length)) ?: return super.tryStart(state, matchedBlockParser)
        if (rawDashes.isNullOrEmpty()) {
            return super.tryStart(state, matchedBlockParser)
        }

        val rawHeads = TableBlockParser.splitCells(delimiterLine)

        // A table starts only when the separator has at least as many cells as the delimiter text
        // yields.
        if (rawDashes.size >= rawHeads.size) {

            // replaceActiveBlockParser makes the table replace the open paragraph parser, so those
            // lines are not also kept as paragraph text.
            return BlockStart.of(
                ParagraphParser().also {
                    it.addLine(headerLine)  // 段落
                },
                TableBlockParser(
                    rawDashes,
                    rawHeads,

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
