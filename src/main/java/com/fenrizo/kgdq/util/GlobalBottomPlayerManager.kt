/*
 * Shows a now-playing bar over the bottom of an activity's content frame, keeps it in step with a
 * PlayViewModel's current song and play state, and lets the user drag it. show() must come first:
 * it calls hide(), stores the view model and lifecycle owner, inflates the view, binds LiveData
 * observers and click handlers, installs the touch handler and adds the view. hide() undoes all of
 * this, and isShowing() reports whether a view is attached. The touch handler and the bar's click
 * listener share the isDragging flag, so a drag never opens the song popup.
 */
package com.fenrizo.kgdq.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.adpater.setRadius
import com.fenrizo.kgdq.app.PlayViewModel
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.room.MusicRepository
import com.fenrizo.kgdq.room.MusicSongEntity
import kotlinx.coroutines.launch
import kotlin.math.abs

class GlobalBottomPlayerManager {

    private var playerView: View? = null
    private var currentActivity: Activity? = null
    private var playVm: PlayViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Kept so hide() can remove exactly these observers from the LiveData of the view model held
     * in playVm.
     */
    private var songObserver: Observer<SongList?>? = null
    private var playingObserver: Observer<Boolean>? = null

    // 拖拽状态
    private var isDragging = false
    /**
     * Raw screen position where the touch went down, or where the view was last moved; each MOVE
     * delta is measured from here.
     */
    private var lastRawX = 0f
    private var lastRawY = 0f
    /**
     * In dp: the default bottom margin for show() and also the gap kept below the bar while
     * dragging.
     */
    private val MIN_BOTTOM_MARGIN = 60f // 默认底部边距
    /**
     * Compared in raw pixels against the pointer's travel on each axis.
     */
    private val DRAG_THRESHOLD = 5  // 判定为拖动的阈值

    /**
     * 显示悬浮播放器
     */
    fun show(
        bottomMarginSize: Float = MIN_BOTTOM_MARGIN,
        activity: Activity,
        playViewModel: PlayViewModel,
        lifecycleOwner: LifecycleOwner
    ) {
        // Clears any bar and observers left by an earlier show(), so a manager attaches one view
        // at a time.
        hide() // 先清理旧的

        this.currentActivity = activity
        this.playVm = playViewModel
        this.lifecycleOwner = lifecycleOwner

        val rootView = activity.window.decorView as ViewGroup
        val contentView = rootView.findViewById<ViewGroup>(android.R.id.content)

        val inflater = LayoutInflater.from(activity)
        playerView = inflater.inflate(R.layout.layout_global_bottom_player, contentView, false)

        val cover = playerView?.findViewById<ImageView>(R.id.iv_cover)
        cover?.setRadius(SizeUtils.dp2px(25f))

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = android.view.Gravity.BOTTOM
            // The margin is in dp; the default 60 becomes 180 px on a screen with density 3.
            bottomMargin = SizeUtils.dp2px(bottomMarginSize)
        }

        playerView?.layoutParams = params

        bindData(playerView!!, playViewModel)
        setupDragListener(playerView!!)

        contentView.addView(playerView)
    }

    /**
     * 触摸拖拽监听器（优化边界 + 防误触）
     */
    private fun setupDragListener(view: View) {
        // Only touches not taken by a clickable child reach here; iv_play and iv_heart have click
        // listeners and handle their own taps.
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                    isDragging = false
                    // Returning true on DOWN is needed to receive the MOVE and UP events that
                    // follow.
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val currentRawX = event.rawX
                    val currentRawY = event.rawY

                    val deltaX = currentRawX - lastRawX
                    val deltaY = currentRawY - lastRawY

                    // Until the threshold is crossed, lastRawX/Y stay at the DOWN point, so small
                    // moves add up: 3 px and then 4 px more give a 7 px delta, which starts the
                    // drag.
                    if (!isDragging &&
                        (abs(deltaX) > DRAG_THRESHOLD || abs(deltaY) > DRAG_THRESHOLD)
                    ) {
                        isDragging = true
                    }

                    if (isDragging) {
                        val parent = v.parent as? View
                        val parentWidth = parent?.width ?: 0
                        val parentHeight = parent?.height ?: 0

                        // 可活动范围：顶部为状态栏高度，底部留出 MIN_BOTTOM_MARGIN
                        val topLimit = BarUtils.getStatusBarHeight()
                        // Example: with the parent 2000 px high, the bar 150 px high and 60 dp =
                        // 180 px at density 3, newTop is kept between the status bar height and
                        // 2000 - 150 - 180 = 1670.
                        val bottomLimit = SizeUtils.dp2px(MIN_BOTTOM_MARGIN)

                        // When the bar is as wide as its parent, as MATCH_PARENT gives, the
                        // horizontal range is 0..0, so the bar only moves vertically. layout()
                        // moves the view directly, while its layoutParams keep gravity BOTTOM and
                        // the first margin, so a later layout pass of the parent puts the bar back
                        // there.
                        var newLeft = v.left + deltaX.toInt()
                        var newTop = v.top + deltaY.toInt()

                        // 水平方向边界限制（左右不出屏幕）
                        newLeft = newLeft.coerceIn(0, parentWidth - v.width)

                        // 垂直方向边界限制
                        // 顶部不能高于：topLimit
                        // 底部不能低于：parentHeight - bottomLimit
                        newTop = newTop.coerceIn(
                            topLimit,
                            parentHeight - v.height - bottomLimit
                        )

                        // 计算最终位移后的位置
                        v.layout(
                            newLeft,
                            newTop,
                            newLeft + v.width,
                            newTop + v.height
                        )

                        // Updated only while dragging, so each later MOVE applies just the travel
                        // since the previous one.
                        lastRawX = currentRawX
                        lastRawY = currentRawY

                    }
                    true
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // A touch that never passed the threshold counts as a tap and runs the click
                    // listener set in bindData, which opens the song popup.
                    if (!isDragging) {
                        // 纯点击事件，触发 view click listener
                        v.performClick()
                    }
                    isDragging = false
                    true
                }

                else -> false
            }
        }
    }

    /**
     * 绑定数据、事件
     */
    private fun bindData(view: View, playViewModel: PlayViewModel) {
        val ivCover = view.findViewById<ImageView>(R.id.iv_cover)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvArtist = view.findViewById<TextView>(R.id.tv_artist)
        val ivPlay = view.findViewById<ImageView>(R.id.iv_play)
        val ivHeart = view.findViewById<ImageView>(R.id.iv_heart)

        // A null song leaves the previous title, artist, heart and cover on screen.
        songObserver = Observer { song ->
            song?.let {
                tvTitle.text = it.title
                tvArtist.text = it.artist
                if (it.isLikeSelected) {
                    ivHeart.setImageResource(R.drawable.ic_heart_select)
                } else {
                    ivHeart.setImageResource(R.drawable.ic_heart)
                }
                Glide.with(view.context).load(it.pic).into(ivCover)
            }
        }
        // Because the observer is bound to lifecycleOwner, LiveData stops delivering once that
        // owner is destroyed, even if hide() is never called.
        songObserver?.let { playViewModel.currentSong.observe(lifecycleOwner!!, it) }

        // true shows ic_played_icon and spins the cover; false shows ic_pause_icon1 and stops the
        // spin.
        playingObserver = Observer { isPlaying ->
            ivPlay.setImageResource(
                if (isPlaying) R.drawable.ic_played_icon
                else R.drawable.ic_pause_icon1
            )
            if (isPlaying) startCoverRotation(ivCover) else stopCoverRotation(ivCover)
        }
        playingObserver?.let { playViewModel.isPlaying.observe(lifecycleOwner!!, it) }

        // 点击事件监听
        ivPlay.setOnClickListener {
            playViewModel.togglePlay()
        }
        ivHeart.setOnClickListener {
            // The flag is flipped on the SongList object held in currentSong itself, and then the
            // view model and the database get the new value.
            val currentSong = playViewModel.currentSong.value
            if (currentSong != null) {
                val select = !currentSong.isLikeSelected
                currentSong.isLikeSelected = select
                playViewModel.setLike(select)
                // The database write runs in the owner's lifecycleScope, so it is cancelled if the
                // owner is destroyed before it finishes.
                lifecycleOwner!!.lifecycleScope.launch {
                    val entity = MusicSongEntity(
                        "",
                        currentSong.title,
                        currentSong.artist,
                        currentSong.url,
                        currentSong.pic.toString(),
                        currentSong.lrc,
                        currentSong.songId,
                        "1"
                    )
                    MusicRepository.getMusicSongDao()
                        .toggleCollect(entity, currentSong.isLikeSelected)
                }
            }
        }
        // Reached through performClick from the touch handler after a tap; no popup opens when no
        // song is set.
        view.setOnClickListener {
            if (!isDragging) {
                playViewModel.currentSong.value?.let {
                    PopUtils.showPop(view.context, it)
                }
            }
        }
    }

    /**
     * 隐藏并清理
     */
    fun hide() {
        // Observers are removed before playVm is cleared below; in the reverse order they would
        // stay attached.
        songObserver?.let {
            playVm?.currentSong?.removeObserver(it)
        }
        playingObserver?.let {
            playVm?.isPlaying?.removeObserver(it)
        }

        // Every step here is null-safe, so hide() can be called when nothing is shown.
        playerView?.let {
            val parent = (it.parent as? ViewGroup)
            parent?.removeView(it)
        }
        playerView = null
        currentActivity = null
        playVm = null
        lifecycleOwner = null
        songObserver = null
        playingObserver = null
    }

    /**
     * 是否已显示
     */
    fun isShowing(): Boolean {
        return playerView != null
    }

    // ---------------- 动画 ----------------
    private fun startCoverRotation(ivCover: ImageView) {
        // The animation is loaded anew on each call, so every true from isPlaying restarts the
        // rotation from its start.
        val animation = AnimationUtils.loadAnimation(ivCover.context, R.anim.cover_rotation)
        ivCover.startAnimation(animation)
    }

    private fun stopCoverRotation(ivCover: ImageView) {
        ivCover.clearAnimation()
    }

    /**
     * getInstance() returns a new manager on each call, not a shared one; each instance tracks and
     * removes only its own view and observers.
     */
    companion object {
        /**
         * 创建新的管理器实例
         */
        fun getInstance(): GlobalBottomPlayerManager = GlobalBottomPlayerManager()
    }
}
