/*
 * Builds the singing detail screen in code. buildScreen clears the bound root container and adds
 * one vertical column holding a top bar, a song card, a lyric board and a sing button. The lyric
 * board is created lazily with fixed LRC text, and a lifecycle-bound coroutine then sends it a
 * progress time once per second. The title and artist come from SingingDetailsViewModel and are
 * read only once, so later LiveData changes never reach the views.
 */
package com.fenrizo.kgdq.module.activty.sing

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.toColorInt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenrizo.kgdq.databinding.ActivitySingingDetailsBinding
import com.fenrizo.kgdq.module.base.BaseActivity
import com.fenrizo.kgdq.util.ActivityStarter
import com.fenrizo.kgdq.util.loadFullScreenAds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SingingDetailsActivity :
    BaseActivity<ActivitySingingDetailsBinding, SingingDetailsViewModel>() {
    companion object {
        fun startActivity(activity: FragmentActivity) {
            ActivityStarter.create(activity)
                .startActivity(SingingDetailsActivity::class.java)
        }
    }

    /**
     * Created on first access, which happens in createContentView during buildScreen, so the
     * progress loop started afterwards uses the same instance. A view can have only one parent, so
     * buildScreen must not run twice on one activity.
     */
    private val lyricBoardView: GlowLyricBoardView by lazy {
        GlowLyricBoardView(this).apply {
            setOnLineClickListener { time ->

            }
            // The text uses LRC tags: [ti], [ar] and [by] are header tags, and each [mm:ss.xx]
            // stamp marks the start of a line, so [01:03.50] is 63,500 ms. trimIndent first strips
            // the shared leading indent.
            setLrcContent(
                """
                [ti]故城雨落
                [ar]周杰伦风格原创
                [by]AI创作
                [00:05.20]巷口老灯摇晃 暮色慢慢降
                [00:10.50]宣纸晕开过往 心事不肯讲
                [00:15.80]石板青苔泛黄 故事被收藏
                [00:21.10]你转身的模样 隔一堵旧围墙
                
                [00:26.40]晚风掠过院墙 吹乱旧篇章
                [00:31.70]我蘸月色落款 思念叠几行
                [00:37.00]那年烟雨茫茫 伞下的对望
                [00:42.30]如今只剩月色 陪我等天亮
                
                [00:47.60]故城雨落 淋湿承诺
                [00:52.90]岁月斑驳 回忆没上锁
                [00:58.20]我循环寂寞 心事轻轻搁
                [01:03.50]像你从前 轻声的附和
                
                [01:08.80]残云漂泊 往事难舍
                [01:14.10]琴声错落 缘分太曲折
                [01:19.40]花落又几舍 缘分被阻隔
                [01:24.70]只剩我 在旧城 默默守着
                
                [01:30.00]雁南飞 渡山河
                [01:33.20]旧梦隔 千里河
                [01:36.40]那年你 眉眼薄
                [01:39.80]一晃 岁月都褪色
                
                [01:45.10]雨停了 风停了
                [01:49.30]而我还 在原地 等着
                    ...
                """.trimIndent()
            )
        }.apply {
            // These must be LinearLayout params because the parent is the vertical LinearLayout
            // from createContentView.
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { topMargin = SizeUtils.dp2px(18f) }
        }
    }

    /**
     * lifecycleScope cancels the loop when the activity is destroyed. Each pass waits before it
     * reports, so pass 0 reports 0 ms after about 1 s and pass 63 reports 63,000 ms after about 64
     * s. The last report, 999,000 ms, comes after about 1,000 s.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        buildScreen()
        lifecycleScope.launch {
            repeat(1000) {
                delay(1000)
                lyricBoardView.updateProgress(it * 1000L)
            }
        }
        loadFullScreenAds()
    }

    private fun buildScreen() {
        val root = mViewBinding.rootContainer
        // Clears whatever the bound layout put in the container, so the coded column becomes its
        // only child.
        root.removeAllViews()
        root.setBackgroundColor("#130C3B".toColorInt())
        // Top padding equal to the status bar height keeps the column below the status bar area.
        root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        root.addView(createContentView())
    }

    /**
     * Children stack top to bottom in addView order. Every child except the button sets its own
     * LinearLayout params; the button's params are passed to addView instead.
     */
    private fun createContentView(): View {
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            setPadding(SizeUtils.dp2px(24f), 0, SizeUtils.dp2px(24f), SizeUtils.dp2px(24f))
            addView(createTopBar(context))
            addView(createSongCard(context))
            addView(lyricBoardView)
            addView(
                createSingButton(context),
                LinearLayout.LayoutParams(MATCH_PARENT, SizeUtils.dp2px(52f)).apply { topMargin = SizeUtils.dp2px(22f) }
            )
        }
    }

    private fun createTopBar(context: Context): View {
        return FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, SizeUtils.dp2px(56f))
            addView(TextView(context).apply {
                // Reads the LiveData value once, with no observer. It starts as an empty string,
                // so the title stays blank unless it was set before this runs.
                text = mViewModel.songTitle.value
                setTextColor(Color.WHITE)
                textSize = 18f
                typeface = Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            })
            // Added after the title, so it draws on top of it at the start edge while the title
            // still centres across the full bar width.
            addView(TextView(context).apply {
                text = "‹"
                setTextColor(Color.WHITE)
                textSize = 24f
                gravity = Gravity.CENTER
                layoutParams = FrameLayout.LayoutParams(SizeUtils.dp2px(32f), SizeUtils.dp2px(32f)).apply {
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
                setOnClickListener { finish() }
            })
        }
    }

    private fun createSongCard(context: Context): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            background = gradientDrawable(
                intArrayOf("#4D6E4DFF".toColorInt(), "#33512DC4".toColorInt()),
                18f
            )
            addView(ImageView(context).apply {
                setImageResource(android.R.drawable.ic_menu_gallery)
                // A 28 dp radius is half of this 56 dp square's side, so the cover shows as a
                // circle with a 2 dp border.
                background = gradientDrawable(
                    intArrayOf("#1D0D56".toColorInt(), "#5317AE".toColorInt()),
                    28f,
                    strokeWidthDp = 2f,
                    strokeColor = "#80FFFFFF".toColorInt()
                )
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setPadding(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f), SizeUtils.dp2px(10f), SizeUtils.dp2px(10f))
                layoutParams = LinearLayout.LayoutParams(SizeUtils.dp2px(56f), SizeUtils.dp2px(56f))
            })
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // Zero width with weight 1 gives this column all the width left after the 56 dp
                // cover, the padding and the 12 dp margin. Long titles therefore ellipsize instead
                // of pushing past the card.
                layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f).apply {
                    leftMargin = SizeUtils.dp2px(12f)
                }
                addView(TextView(context).apply {
                    text = mViewModel.songTitle.value
                    setTextColor(Color.WHITE)
                    textSize = 20f
                    typeface = Typeface.DEFAULT_BOLD
                    maxLines = 1
                    ellipsize = android.text.TextUtils.TruncateAt.END
                })
                addView(TextView(context).apply {
                    text = mViewModel.artist
                    setTextColor("#B3FFFFFF".toColorInt())
                    textSize = 14f
                })
            })
            setPadding(SizeUtils.dp2px(12f), SizeUtils.dp2px(12f), SizeUtils.dp2px(12f), SizeUtils.dp2px(12f))
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, SizeUtils.dp2px(104f))
        }
    }

    private fun createSingButton(context: Context): View {
        return TextView(context).apply {
            text = "开始唱歌"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 17f
            typeface = Typeface.DEFAULT_BOLD
            // A 26 dp radius is half of the 52 dp height set in createContentView, which makes a
            // fully rounded pill.
            background = gradientDrawable(
                intArrayOf("#7D47FF".toColorInt(), "#F141B6".toColorInt()),
                26f
            )
        }
    }

    /**
     * Converts the radius from dp to px and adds a stroke only when the width is positive. With
     * the defaults, no border is drawn and strokeColor is ignored.
     */
    private fun gradientDrawable(
        colors: IntArray,
        cornerRadiusDp: Float,
        strokeWidthDp: Float = 0f,
        strokeColor: Int = Color.TRANSPARENT
    ): GradientDrawable {
        return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply {
            cornerRadius = SizeUtils.dp2px(cornerRadiusDp).toFloat()
            if (strokeWidthDp > 0f) {
                setStroke(SizeUtils.dp2px(strokeWidthDp), strokeColor)
            }
        }
    }
}
