/*
 * Cuts an LRC lyric text down to the lines sung inside a recording window and shifts their
 * timestamps so the window starts at zero.
 */
package com.fenrizo.kgdq.util

/**
 * 按录制区间截取歌词
 */
object LrcCutUtils {
    private val timeTag = Regex("""\[(\d{2}):(\d{2})\.(\d{2,3})]""")
    private val infoTag = Regex("""^\[[a-zA-Z]+:.*]$""")

    /**
     * Keeps the timed lines that start within [startMs, endMs], re-timed so the take starts at
     * 00:00.00, and the tag lines such as [ti:]; "" for an empty input.
     */
    fun cutRecordLrcFull(fullLrc: String, startMs: Long, endMs: Long): String {
        if (fullLrc.isBlank()) return ""
        val result = mutableListOf<String>()
        fullLrc.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.forEach { line ->
            val tags = timeTag.findAll(line).toList()
            if (tags.isEmpty()) {
                if (infoTag.matches(line)) result.add(line)
                return@forEach
            }
            val content = timeTag.replace(line, "").trim()
            // A line with several time tags yields one output line per tag in range. With startMs
            // 30000, the tag [00:35.50] reads as 35500 and is written out as [00:05.50].
            tags.map { toMs(it) }.filter { it in startMs..endMs }.forEach {
                result.add("[${format(it - startMs)}]$content")
            }
        }
        return result.joinToString("\n")
    }

    private fun toMs(match: MatchResult): Long {
        val (minute, second, fraction) = match.destructured
        // A two-digit fraction is hundredths, so "50" is padded to 500 ms, while a three-digit
        // "505" stays 505 ms.
        return minute.toLong() * 60_000 + second.toLong() * 1_000 + fraction.padEnd(3, '0').toLong()
    }

    private fun format(ms: Long): String =
        String.format("%02d:%02d.%02d", ms / 60_000, ms / 1_000 % 60, ms % 1_000 / 10)
}
