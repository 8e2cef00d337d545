/*
 * Renders LRC lyrics as a vertically scrolling column of TextViews and highlights the line that
 * matches the playback position. setLrcContent parses the text into timed LyricLineModel entries
 * and builds one view per entry, keeping lyricLines and lineViews index-aligned. updateProgress is
 * meant to be called repeatedly with the current time; it picks the active line, restyles every
 * view and centres the active line in the ScrollView. Inside the active line, characters are
 * coloured in proportion to the elapsed time. Tapping a line reports that line's start time to the
 * registered listener.
 */
package com.fenrizo.kgdq.module.activty.sing

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.max

class GlowLyricBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val bulbRadius = SizeUtils.dp2px(3.2f).toFloat()

    private val normalTextColor = Color.parseColor("#88FFFFFF")

    private val currentTextColor = Color.WHITE

    private val currentHighlightColor = Color.parseColor("#32E676")

    private val hintText = "暂无歌词"

    private var onLineClickListener: ((Long) -> Unit)? = null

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
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Both lists are filled together in setLrcContent and share indices. refreshLineStyles reads
     * lyricLines[index] for each view, so the two lists must stay the same length.
     */
    private val lyricLines = mutableListOf<LyricLineModel>()
    private val lineViews = mutableListOf<TextView>()
    /**
     * -1 means no line is active, and refreshLineStyles then draws every line in the normal style.
     */
    private var currentLineIndex = -1
    private var currentTimeMs: Long = 0L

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
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    fun setLrcContent(lrcText: String) {
        lyricLines.clear()
        lineViews.clear()
        lyricContainer.removeAllViews()
        currentLineIndex = -1

        val parsedLines = parseLrcLines(lrcText)
        lyricLines.addAll(parsedLines)

        // With no timed lines only the hint view is added and lineViews stays empty, so
        // updateProgress returns early.
        if (lyricLines.isEmpty()) {
            lyricContainer.addView(createHintView(hintText))
            return
        }

        lyricLines.forEachIndexed { index, model ->
            val textView = createLineView(index, model)
            lyricContainer.addView(textView)
            lineViews.add(textView)
        }

        refreshLineStyles(currentLineIndex)
        scrollView.post {
            scrollView.scrollTo(0, 0)
        }
    }

    fun updateProgress(currentTimeMs: Long) {
        if (lyricLines.isEmpty()) return

        this.currentTimeMs = currentTimeMs

        // Picks the last line whose start is at or before the time. For starts 0, 4000 and 9000 at
        // time 5200, index 1 is chosen. Before the first timestamp, indexOfLast gives -1, which is
        // coerced to 0, so the first line is active with no characters lit.
        val newIndex = lyricLines.indexOfLast { currentTimeMs >= it.startTimeMs }.coerceAtLeast(0)

        if (newIndex != currentLineIndex) {
            currentLineIndex = newIndex
            refreshLineStyles(newIndex)
            scrollToCurrentLine()
        } else {
            // The styles are rebuilt even when the line has not changed, so the highlight inside
            // the current line keeps advancing.
            refreshLineStyles(currentLineIndex)
        }
    }

    fun setOnLineClickListener(listener: (Long) -> Unit) {
        onLineClickListener = listener
    }

    fun reset() {
        currentLineIndex = -1
        currentTimeMs = 0L
        refreshLineStyles(-1)
        scrollView.scrollTo(0, 0)
    }

    private fun parseLrcLines(lrcText: String): List<LyricLineModel> {
        // Matches mm:ss followed by two or three fraction digits. Bracketed text that does not fit
        // this shape yields no match, and a line with no match is dropped.
        val regex = Regex("""\[(\d{2}):(\d{2})\.(\d{2,3})]""")
        val temp = mutableListOf<Pair<Long, String>>()

        lrcText.lineSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .forEach { line ->
                val matches = regex.findAll(line).toList()
                if (matches.isEmpty()) return@forEach

                // Lines that carry timestamps but no text are skipped, so they never become lyric
                // lines.
                val content = regex.replace(line, "").trim()
                if (content.isEmpty()) return@forEach

                // A line with several timestamps produces one entry per timestamp, each with the
                // same text.
                matches.forEach { matchResult ->
                    val minute = matchResult.groupValues[1].toLong()
                    val second = matchResult.groupValues[2].toLong()
                    // Two digits are treated as hundredths by right-padding. "[01:02.50]" gives a
                    // fraction of 500, so the time is 60000 + 2000 + 500 = 62500 ms.
                    val fraction = matchResult.groupValues[3].padEnd(3, '0').toLong()
                    val time = minute * 60_000 + second * 1_000 + fraction
                    temp.add(time to content)
                }
            }

        if (temp.isEmpty()) return emptyList()

        val sorted = temp.sortedBy { it.first }

        return sorted.mapIndexed { index, pair ->
            val startTime = pair.first
            val nextStart = sorted.getOrNull(index + 1)?.first
            // A line ends where the next one begins, and the last line gets 5 s. Every line lasts
            // at least 1 s, so two entries with the same start still get a 1000 ms span.
            val defaultEnd = startTime + 5_000L
            val endTime = nextStart ?: defaultEnd
            LyricLineModel(
                content = pair.second,
                startTimeMs = startTime,
                endTimeMs = maxOf(startTime + 1000L, endTime)
            )
        }
    }

    private fun createLineView(index: Int, line: LyricLineModel): TextView {
        return TextView(context).apply {
            text = line.content
            gravity = Gravity.CENTER
            textSize = 18f
            setTextColor(normalTextColor)
            setLineSpacing(SizeUtils.dp2px(8f).toFloat(), 1f)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = if (index == 0) 0 else SizeUtils.dp2px(14f)
            }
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
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun refreshLineStyles(currentIndex: Int) {
        lineViews.forEachIndexed { index, textView ->
            val lineModel = lyricLines[index]
            if (index == currentIndex) {
                textView.text = buildCurrentLineText(lineModel, currentTimeMs)
                textView.setTextColor(currentTextColor)
                textView.textSize = 22f
                textView.typeface = Typeface.DEFAULT_BOLD
                textView.alpha = 1f
            } else {
                textView.text = lineModel.content
                textView.setTextColor(normalTextColor)
                textView.textSize = 18f
                textView.typeface = Typeface.DEFAULT
                textView.alpha = 0.7f
            }
        }
    }

    private fun buildCurrentLineText(line: LyricLineModel, currentTimeMs: Long): CharSequence {
        val raw = line.content
        if (raw.isEmpty()) return raw

        // Splits the line's duration evenly over its characters. A 4000 ms line of 8 characters
        // gives 500 ms per character, so 1200 ms into the line lightCount is 2.
        val duration = maxOf(1L, line.endTimeMs - line.startTimeMs)
        val perChar = maxOf(1L, duration / raw.length)
        val lightCount = when {
            currentTimeMs <= line.startTimeMs -> 0
            currentTimeMs >= line.endTimeMs -> raw.length
            else -> ((currentTimeMs - line.startTimeMs) / perChar).toInt().coerceIn(0, raw.length)
        }

        // Characters before lightCount get the highlight colour, and the rest keep the text colour
        // set in refreshLineStyles.
        return SpannableStringBuilder(raw).apply {
            if (lightCount > 0) {
                setSpan(
                    ForegroundColorSpan(currentHighlightColor),
                    0,
                    lightCount,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private fun scrollToCurrentLine() {
        if (currentLineIndex !in lineViews.indices) return

        val targetView = lineViews[currentLineIndex]
        scrollView.post {
            // Centres the line in the viewport. With top 800, viewport height 600 and line height
            // 60, targetY is 800 - 270 = 530. A negative result for lines near the top is clamped
            // to 0. This runs via post, so it reads the heights after the restyle has been laid
            // out.
            val targetY = targetView.top - (scrollView.height - targetView.height) / 2
            scrollView.smoothScrollTo(0, max(0, targetY))
        }
    }

}
