/*
 * Renders a scrolling lyric board: LRC text is parsed into timed lines, each shown as a TextView
 * stacked in a vertical container inside a ScrollView. Playback position then decides which line
 * is current, highlights it and centers it. setLrcContent must run first, because it rebuilds
 * lyricLines and lineViews together so that index i in one matches index i in the other, and
 * refreshLineStyles and scrollToCurrentLine rely on that. updateProgress restyles every line on
 * each call and scrolls only when the current line changes. Tapping a line passes its start time
 * to the registered listener.
 */
package com.fenrizo.kgdq.module.activty.sing

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import kotlin.math.max

class GlowLyricBoardView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val boardRect = RectF()
    private val bulbRadius = SizeUtils.dp2px(3.2f).toFloat()
    private val normalTextColor = Color.parseColor("#88FFFFFF")
    private val currentTextColor = Color.WHITE
    private val currentHighlightColor = Color.parseColor("#32E676")
    private val hintText = "暂无歌词"

    private val lyricContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setPadding(
            SizeUtils.dp2px(28f),
            SizeUtils.dp2px(36f),
            SizeUtils.dp2px(28f),
            SizeUtils.dp2px(48f)
        )
    }

    private val scrollView = ScrollView(context).apply {
        isVerticalScrollBarEnabled = false
        isSmoothScrollingEnabled = true
        overScrollMode = OVER_SCROLL_NEVER
        addView(
            lyricContainer,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Kept parallel to lineViews: both are cleared and refilled together, and both stay empty when
     * only the hint view is shown.
     */
    private val lyricLines: MutableList<LyricLineModel1> = mutableListOf()
    private val lineViews: MutableList<TextView> = mutableListOf()

    /**
     * -1 means no current line; refreshLineStyles(-1) draws every line in the normal style.
     */
    private var currentLineIndex = -1
    private var currentTimeMs = 0L
    private var onLineClickListener: ((Long) -> Unit)? = null

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        setPadding(
            SizeUtils.dp2px(10f),
            SizeUtils.dp2px(10f),
            SizeUtils.dp2px(10f),
            SizeUtils.dp2px(10f)
        )
        addView(
            scrollView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * 设置 lrc 原文本
     *
     * 支持单时间标签和双时间标签：
     * [00:01.00]
     * [00:05.00][00:10.00]
     */
    fun setLrcContent(lrcText: String) {
        // Clearing lists and views together keeps the index pairing intact; currentTimeMs is not
        // reset here.
        lyricLines.clear()
        lineViews.clear()
        lyricContainer.removeAllViews()
        currentLineIndex = -1

        val parsedLines = parseLrcLines(lrcText)
        lyricLines.addAll(parsedLines)

        // The hint view goes only into the container, not lineViews, so later restyling and
        // scrolling have nothing to act on.
        if (lyricLines.isEmpty()) {
            lyricContainer.addView(createHintView(hintText))
            return
        }

        lyricLines.forEachIndexed { index, line ->
            val textView = createLineView(index, line)
            lyricContainer.addView(textView)
            lineViews.add(textView)
        }

        refreshLineStyles(currentLineIndex)
        // Posted so the scroll runs after the new children are laid out.
        scrollView.post {
            scrollView.scrollTo(0, 0)
        }
    }

    /**
     * 播放进度更新
     */
    fun updateProgress(currentTimeMs: Long) {
        // With no lyrics the call is ignored, and the stored time is not updated.
        if (lyricLines.isEmpty()) return
        this.currentTimeMs = currentTimeMs

        var index = -1
        // Lines are sorted by start time, so scanning backwards finds the last line already
        // started; starts 0, 5000, 10000 at time 7000 give index 1, and among equal start times
        // the later entry wins.
        for (i in lyricLines.indices.reversed()) {
            if (currentTimeMs >= lyricLines[i].startTimeMs) {
                index = i
                break
            }
        }

        if (index < 0) {
            index = 0
        }

        if (index != currentLineIndex) {
            currentLineIndex = index
            refreshLineStyles(index)
            scrollToCurrentLine()
        } else {
            // The same line is restyled anyway so its highlighted prefix keeps growing with time.
            refreshLineStyles(index)
        }
    }

    fun setOnLineClickListener(listener: (Long) -> Unit) {
        onLineClickListener = listener
    }

    /**
     * Lyrics stay loaded; all lines return to the normal style and the board scrolls to the top.
     */
    fun reset() {
        currentLineIndex = -1
        currentTimeMs = 0L
        refreshLineStyles(-1)
        scrollView.scrollTo(0, 0)
    }

    private fun parseLrcLines(lrcText: String): List<LyricLineModel1> {
        // Matches tags with two-digit minutes and seconds and a two- or three-digit fraction.
        val timeLabelRegex = Regex("""\[(\d{2}):(\d{2})\.(\d{2,3})]""")
        val pairs = mutableListOf<Pair<Long, String>>()

        lrcText.lineSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .forEach { rawLine ->
                val matches = timeLabelRegex.findAll(rawLine).toList()
                if (matches.isEmpty()) return@forEach

                // The text is what remains after every tag is removed; lines holding only tags are
                // dropped.
                val content = timeLabelRegex.replace(rawLine, "").trim()
                if (content.isEmpty()) return@forEach

                // Each tag adds its own entry with the same text, so a line with two tags is shown
                // twice.
                matches.forEach { matchResult ->
                    val minute = matchResult.groupValues[1].toLong()
                    val second = matchResult.groupValues[2].toLong()
                    // A two-digit fraction is padded to milliseconds: [01:02.50] gives 60000 +
                    // 2000 + 500 = 62500.
                    val millisecond = matchResult.groupValues[3].padEnd(3, '0').toLong()
                    val startTimeMs = minute * 60_000L + second * 1_000L + millisecond
                    pairs.add(startTimeMs to content)
                }
            }

        if (pairs.isEmpty()) return emptyList()

        // The sort is stable, so entries with equal times keep their order in the text.
        val sortedPairs = pairs.sortedBy { it.first }

        return sortedPairs.mapIndexed { index, pair ->
            val startTime = pair.first
            val content = pair.second
            // A line ends where the next one starts, and the last line ends 5000 ms after its
            // start.
            val nextStart = sortedPairs.getOrNull(index + 1)?.first ?: (startTime + 5_000L)
            // Each line lasts at least 1000 ms: starts 1000 and 1200 give the first line the end
            // time 2000, overlapping the next.
            val endTime = max(startTime + 1_000L, nextStart)

            LyricLineModel1(
                content = content,
                startTimeMs = startTime,
                endTimeMs = endTime
            )
        }
    }

    private fun createLineView(index: Int, line: LyricLineModel1): TextView {
        return TextView(context).apply {
            text = line.content
            gravity = Gravity.CENTER
            textSize = 18f
            setTextColor(normalTextColor)
            setLineSpacing(SizeUtils.dp2px(8f).toFloat(), 1f)

            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = if (index == 0) 0 else SizeUtils.dp2px(14f)
            }

            // The listener is read at click time, so one set after the views are built still
            // receives clicks.
            setOnClickListener {
                onLineClickListener?.invoke(line.startTimeMs)
            }
        }
    }

    private fun createHintView(content: String): TextView {
        return TextView(context).apply {
            text = content
            gravity = Gravity.CENTER
            textSize = 18f
            setTextColor(normalTextColor)
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun refreshLineStyles(currentIndex: Int) {
        // Indexes lyricLines by view position, so it relies on both lists having the same length.
        lineViews.forEachIndexed { index, textView ->
            val line = lyricLines[index]
            if (index == currentIndex) {
                // Uses the stored currentTimeMs, which is 0 right after reset.
                textView.text = buildCurrentLineText(line, currentTimeMs)
                textView.setTextColor(currentTextColor)
                textView.textSize = 22f
                textView.typeface = Typeface.DEFAULT_BOLD
                textView.alpha = 1f
            } else {
                textView.text = line.content
                textView.setTextColor(normalTextColor)
                textView.textSize = 18f
                textView.typeface = Typeface.DEFAULT
                textView.alpha = 0.70f
            }
        }
    }

    private fun buildCurrentLineText(line: LyricLineModel1, currentTimeMs: Long): CharSequence {
        val text = line.content
        if (text.isEmpty()) return text

        // Characters light up at a constant rate: a 4000 ms line of 8 characters gives perChar
        // 500, so at 1700 ms past its start 3 characters are green.
        val duration = max(1L, line.endTimeMs - line.startTimeMs)
        val charCount = text.length.toLong().coerceAtLeast(1L)
        // Keeping perChar at least 1 avoids division by zero when a line has more characters than
        // milliseconds.
        val perChar = max(1L, duration / charCount)

        val highlightCount = when {
            currentTimeMs <= line.startTimeMs -> 0
            currentTimeMs >= line.endTimeMs -> text.length
            else -> ((currentTimeMs - line.startTimeMs) / perChar).toInt()
                .coerceIn(0, text.length)
        }

        val spannable = SpannableStringBuilder(text)
        if (highlightCount > 0) {
            spannable.setSpan(
                ForegroundColorSpan(currentHighlightColor),
                0,
                highlightCount,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    private fun scrollToCurrentLine() {
        if (lineViews.isEmpty()) return
        if (currentLineIndex !in lineViews.indices) return

        val target = lineViews[currentLineIndex]
        // Posted so the heights are measured after the restyle changes the current line's text
        // size from 18 to 22.
        scrollView.post {
            // Centers the line: a 1000 px viewport and a 60 px line give an offset of 470, so a
            // line at top 900 scrolls to 430; the max keeps early lines from asking for a negative
            // scroll.
            val centerOffset = (scrollView.height - target.height) / 2
            val targetTop = target.top - centerOffset
            scrollView.smoothScrollTo(0, max(0, targetTop))
        }
    }
}
