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
        // Input is milliseconds and minutes are not wrapped into hours, so 3,725,000 gives 62:05.
        val min = duration / 60000
        val s = ((duration % 60000).toFloat() / 1000).roundToInt()

        var res = ""
        res += if (min < 10) "0$min" else min
        res += ":"
        res += if (s < 10) "0$s" else s
        return res
    }
}
