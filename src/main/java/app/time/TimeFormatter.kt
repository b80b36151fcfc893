/*
 * Turns a millisecond duration into a mm:ss string.
 */
package app.time

import kotlin.math.roundToInt

/**
 * 时间格式化
 */
object TimeFormatter {
    /**
     * 格式化时间长度
     * @return mm:ss
     */
    fun formatDuration(duration: Long): String {
        // Rounds to the nearest second: 61500 ms gives 62 seconds, so 01:02.
        val seconds = (duration.toFloat() / 1000).roundToInt()
        val min = seconds / 60
        val s = seconds % 60

        var res = ""
        // Minutes are not capped at 59, so 3600000 ms gives 60:00.
        res += if (min < 10) "0$min" else min
        res += ":"
        res += if (s < 10) "0$s" else s
        return res
    }
}
