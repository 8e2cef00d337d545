/*
 * Full-screen player popup for one song: it binds its layout, wires the buttons to a PlayViewModel
 * shared through the application, and redraws itself from that view model's LiveData. onCreate
 * must bind the view first, because every listener and initObserve use the lateinit binding.
 * Lyrics for each current song come from a raw resource, from inline text or from an HTTP fetch
 * kept in LrcCache. The download button shows a timed progress dialog and then stores the song as
 * a downloaded row through MusicRepository. While playing, a main-thread runnable keeps pushing
 * the playback position into the lyric board.
 */
package com.fenrizo.kgdq.popup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.app.PlayViewModel
import com.fenrizo.kgdq.data.LrcCache
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.databinding.DialogDownloadingBinding
import com.fenrizo.kgdq.databinding.DialogFilePermissionBinding
import com.fenrizo.kgdq.databinding.DialogWatchVideoBinding
import com.fenrizo.kgdq.databinding.PopupLeftToRightBinding
import com.fenrizo.kgdq.dialog.CommonBindDialog
import com.fenrizo.kgdq.dialog.setBindDialog
import com.fenrizo.kgdq.dialog.showPermissionDialogWithContent
import com.fenrizo.kgdq.dialog.showRingtoneOptionsDialog
import com.fenrizo.kgdq.module.activty.sing.LrcFullActivity
import com.fenrizo.kgdq.room.MusicRepository
import com.fenrizo.kgdq.room.MusicSongEntity
import com.fenrizo.kgdq.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.RingtoneUtils

/**
 * The popup itself is the lifecycle owner for its LiveData observers and its lifecycleScope
 * coroutines. songList is the song the ringtone, download and lyrics-only actions use, which can
 * differ from the view model's currentSong.
 */
class LeftToRightPopup(
    val popContext: Context,
    val songList: SongList
) : FullScreenPopupView(popContext) {
    /**
     * Starts at 2, so the first tap on the loop button moves to 0.
     */
    private var loopType = 2

    /**
     * Set by the Room lookup in initObserve, and checked only by the download button.
     */
    private var isDownloaded = false

    // ViewBinding
    lateinit var binding: PopupLeftToRightBinding

    /**
     * The dialog and the job of the latest download. Each call to startDownload replaces both.
     */
    private var downloadDialog: CommonBindDialog<DialogDownloadingBinding>? = null
    private var downloadJob: Job? = null

    /**
     * Re-posts itself with zero delay, so it runs again on each pass of the main looper until
     * stopUpdate removes it. Each run pulls the position from the view model and hands it to the
     * lyric board.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            playVm.updateProgress()
            binding.lyricBoardView.updateProgress(playVm.currentPos.value ?: 0)
            handler.postDelayed(this, 0)
        }
    }

    /**
     * Does the same single step once, without scheduling anything. It is used right after new
     * lyrics are set, so the highlight matches the current position at once.
     */
    private fun updateCurrentLine() {
        playVm.updateProgress()
        binding.lyricBoardView.updateProgress(playVm.currentPos.value ?: 0)
    }


    /**
     * XPopup inflates this layout into popupImplView, which onCreate then binds.
     */
    override fun getImplLayoutId() = R.layout.popup_left_to_right

    /**
     * Listeners are wired here first, and initObserve then attaches the observers and the initial
     * state sync.
     */
    override fun onCreate() {
        super.onCreate()
        // 显式绑定布局
        binding = PopupLeftToRightBinding.bind(popupImplView)

        // Top padding equal to the status bar height keeps the content below the status bar in
        // this full-screen view.
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        // Shifts the content left by its current width, which is zero if it has not been laid out
        // yet.
        popupImplView.translationX = -popupImplView.width.toFloat()

        // 返回按钮
        binding.ivBack.setOnClickListener { dismiss() }

        // 喜欢按钮
        binding.llLike.setOnClickListener {
            // Flips the flag in place on the song object held by currentSong and then reports it
            // to the view model. The icon and colour mirror the currentSong observer in
            // initObserve.
            playVm.currentSong.value?.let {
                it.isLikeSelected = !it.isLikeSelected
                playVm.setLike(it.isLikeSelected)
                if (it.isLikeSelected) {
                    binding.ivLike.setImageResource(R.drawable.ic_song_like_select)
                    binding.tvLike.setTextColor(Color.parseColor("#FF5B69"))
                } else {
                    binding.ivLike.setImageResource(R.drawable.btn_like_icon_un_select)
                    binding.tvLike.setTextColor(Color.WHITE)
                }
            }
        }


        // popContext is cast to FragmentActivity and Activity in these callbacks, so the popup
        // must be built with such an activity or the cast throws.
        binding.ivRingsTone.setOnClickListener {

            lifecycleScope.launch {
                showRingtoneOptionsDialog(
                    popContext as FragmentActivity,
                    onPhoneRingtoneClick = {
                        lifecycleScope.launch {
                            // Without write-settings permission nothing is set on this tap. The
                            // dialog only sends the user to grant it, so they must tap again
                            // afterwards.
                            if (RingtoneUtils.hasWriteSettingsPermission(popContext)) {
                                // Uses the popup's songList.url, not the view model's current
                                // song.
                                RingtoneUtils.setPhoneRingtone(
                                    popContext,
                                    songList.url,
                                    onSuccess = {
                                        (popContext as Activity).toast("设置电话铃声成功")
                                    },
                                    onFailure = {
                                        (popContext as Activity).toast(it)
                                    }
                                )
                            } else {

                                (popContext as FragmentActivity).showPermissionDialogWithContent(
                                    -1,
                                    "该功能需要开启修改系统设置权限",
                                    "",
                                    onGoSettingClick = {
                                        RingtoneUtils.requestWriteSettingsPermission(popContext)
                                    }
                                )

                            }
                        }
                    },
                    onAlarmRingtoneClick = {
                        lifecycleScope.launch {
                            // Same flow as the phone ringtone branch, but it sets the alarm sound.
                            if (RingtoneUtils.hasWriteSettingsPermission(popContext)) {
                                RingtoneUtils.setAlarmRingtone(
                                    popContext,
                                    songList.url,
                                    onSuccess = {
                                        (popContext as Activity).toast("设置闹钟铃声成功")
                                    },
                                    onFailure = {
                                        (popContext as Activity).toast(it)
                                    }
                                )
                            } else {
                                (popContext as FragmentActivity).showPermissionDialogWithContent(
                                    -1,
                                    "该功能需要开启修改系统设置权限",
                                    "",
                                    onGoSettingClick = {
                                        RingtoneUtils.requestWriteSettingsPermission(popContext)
                                    }
                                )
                            }
                        }
                    },
                    onDismiss = {
                    }
                )

            }

        }

        // 下载按钮
        binding.llDownload.setOnClickListener {
            // Once the song is known to be downloaded, taps do nothing.
            if (isDownloaded) {
                return@setOnClickListener
            }

            // The download itself starts only after the user confirms in this dialog.
            showPermissionDialog(popContext as FragmentActivity)

        }

        // 播放/暂停
        binding.ivPlayPause.setOnClickListener { playVm.togglePlay() }

        // 上一首
        binding.ivPrevious.setOnClickListener { playVm.preSong() }

        // 下一首
        binding.ivNext.setOnClickListener { playVm.nextSong() }

        // 切换循环模式
        binding.ivPlaylist.setOnClickListener {
            // Wraps after 2; each value sets the player repeat mode of the same number.
            loopType++
            if (loopType > 2) loopType = 0
            // Each branch sets the icon and the player's repeat mode together, so the two stay in
            // step.
            when (loopType) {
                0 -> {// 顺序播放
                    binding.ivPlaylist.setImageResource(R.drawable.ic_song_play_type_icon1)
                    playVm.player.repeatMode = Player.REPEAT_MODE_OFF
                }

                1 -> {
                    binding.ivPlaylist.setImageResource(R.drawable.ic_song_play_type_icon2)
                    playVm.player.repeatMode = Player.REPEAT_MODE_ONE
                }

                2 -> {
                    binding.ivPlaylist.setImageResource(R.drawable.ic_song_play_type_icon3)
                    playVm.player.repeatMode = Player.REPEAT_MODE_ALL
                }
            }
        }

        // 点击进入歌词只看模式
        binding.ivLyricsPanel.setOnClickListener {
            // The player is paused and rewound to 0 before the full lyrics screen opens for
            // songList, and the progress is refreshed so this view shows the reset.
            playVm.player.pause()
            playVm.player.seekTo(0L)
            playVm.updateProgress()

            LrcFullActivity.startActivity(popContext as FragmentActivity, songList)
        }

        initObserve()
    }

    /**
     * The popup may be as wide as the whole app window.
     */
    override fun getMaxWidth() = XPopupUtils.getAppWidth(context)


    // 显示权限对话框
    fun showPermissionDialog(context: FragmentActivity) {
        // Cancel only closes the dialog. Confirm closes it and then starts the download.
        setBindDialog<DialogFilePermissionBinding> {

            setLayout(R.layout.dialog_file_permission)
            setWidthScale(0.85f)
            setRadius(16f)

            setAction { binding, dialog ->
                binding.btnCancel.setOnClickListener { dialog?.dismiss() }
                binding.btnConfirm.setOnClickListener {
                    dialog?.dismiss()

                    // 开始下载
                    startDownload(context)
                }
            }
        }.show(context)
    }


    // 开始下载
    fun startDownload(context: Context) {

        // Cancel closes the dialog, stops the loop in simulateDownload so the song is not
        // stored, and shows a toast.
        downloadDialog = showDownloadingDialog(
            context as FragmentActivity,
            onCancelClick = {
                downloadJob?.cancel()
                context.toast("下载已取消")
            }
        )
        // showDownloadingDialog only builds the dialog, so it has to be shown here before
        // simulateDownload starts writing progress.
        downloadDialog?.show(context)

        // 模拟下载进度
        simulateDownload()
    }


    // 模拟下载进度
    private fun simulateDownload() {
        // 100 steps of 100 ms take about 10 s. Step i writes i + 1, so the bar ends at 100.
        // Progress is written only while the dialog is still showing.
        downloadJob = lifecycleScope.launch {
            for (i in 0..99) {
                delay(100)
                downloadDialog?.takeIf { it.isShowing }?.binding?.progressBar?.progress = i + 1
            }
            // The insert runs in its own coroutine in lifecycleScope, not as a child of
            // downloadJob. Cancelling downloadJob after the loop has ended therefore does not stop
            // it.
            lifecycleScope.launch {
                MusicRepository.getMusicSongDao().insertMusicSongList(
                    MusicSongEntity(
                        title = songList.title,
                        artist = songList.artist,
                        url = songList.url,
                        pic = songList.pic.toString(),
                        lrc = songList.lrc,
                        songId = songList.songId,
                        isDownload = "1"
                    )
                )
            }
            // Runs right after the insert is launched, without waiting for it to finish.
            downloadDialog?.dismiss()
        }
    }

    // 显示看视频对话框
    fun showWatchVideoDialog(
        context: FragmentActivity,
        onWatchClick: (() -> Unit)? = null
    ) {
        // The watch button dismisses the dialog before it runs onWatchClick. The close icon only
        // dismisses it.
        setBindDialog<DialogWatchVideoBinding> {

            setLayout(R.layout.dialog_watch_video)
            setWidthScale(0.85f)
            setRadius(0f)
            setDimAmount(0.5f)

            setAction { binding, dialog ->
                binding.btnWatch.setOnClickListener {
                    dialog?.dismiss()
                    onWatchClick?.invoke()
                }
                binding.ivClose.setOnClickListener { dialog?.dismiss() }
            }

        }.show(context)
    }

    // 显示下载中对话框
    fun showDownloadingDialog(
        context: FragmentActivity,
        onCancelClick: (() -> Unit)? = null
    ): CommonBindDialog<DialogDownloadingBinding> {
        // Returns the dialog without showing it, so the caller decides when to call show. Cancel
        // dismisses first and then runs onCancelClick.
        return setBindDialog {

            setLayout(R.layout.dialog_downloading)
            setWidthScale(0.85f)
            setAction { binding, dialog ->
                binding.btnCancel.setOnClickListener {
                    dialog?.dismiss()
                    onCancelClick?.invoke()
                }
            }
        }
    }


    /**
     * Order matters. A blank value gives the placeholder. Anything but an http/https URL that
     * contains ".lrc" is read from res/raw by the text before the first dot ("song.lrc" → "song").
     * Text with "[", "]" and ":" is treated as the lyrics themselves. Only after these checks are
     * http/https URLs fetched.
     */
    private fun loadLrc(lrcUrl: String?) {
        LogUtils.d("loadLrc 被调用, url: $lrcUrl")
        if (lrcUrl.isNullOrBlank()) {
            LogUtils.d("LRC URL 为空，显示暂无歌词")
            binding.lyricBoardView.setLrcContent("暂无歌词")
            fullLrcContent = ""
            return
        }
        
        // 检查是歌词文本内容
        if (lrcUrl.contains(".lrc") && !lrcUrl.startsWith("http://") && !lrcUrl.startsWith("https://")) {
            LogUtils.d("检测到歌词文本，直接解析")
            // The raw name is the text before the first dot, and a missing resource yields the
            // placeholder text from readLrcFromRaw.
            fullLrcContent = readLrcFromRaw(lrcUrl.split(".")[0])
            binding.lyricBoardView.setLrcContent(fullLrcContent)
            updateCurrentLine()
            return
        } else if (lrcUrl.contains("[") && lrcUrl.contains("]") && lrcUrl.contains(":")) {
            LogUtils.d("检测到歌词文本，直接解析")
            fullLrcContent = lrcUrl
            binding.lyricBoardView.setLrcContent(fullLrcContent)
            updateCurrentLine()
            return
        }
        
        // 检查是网络 URL
        if (!lrcUrl.startsWith("http://") && !lrcUrl.startsWith("https://")) {
            LogUtils.d("不是有效的 URL，显示暂无歌词")
            binding.lyricBoardView.setLrcContent("暂无歌词")
            fullLrcContent = ""
            return
        }
        
        val cached = LrcCache.get(lrcUrl)
        // A blank cached value counts as a miss and falls through to a network fetch.
        if (!cached.isNullOrBlank()) {
            fullLrcContent = cached
            LogUtils.d("从缓存加载歌词，长度: ${cached.length}")
            binding.lyricBoardView.setLrcContent(fullLrcContent)
            updateCurrentLine()
            return
        }
        LogUtils.d("开始网络请求歌词: $lrcUrl")
        lifecycleScope.launch(Dispatchers.IO) {
            val lrcText = runCatching {
                // execute() blocks until the response arrives, which is why this runs on the IO
                // dispatcher. use closes the response on every path.
                okHttpClient.newCall(Request.Builder().url(lrcUrl).build()).execute().use {
                    LogUtils.d("网络响应码: ${it.code}")
                    if (it.isSuccessful) {
                        // A missing body becomes an empty string, which leads to the placeholder
                        // below.
                        val text = it.body?.string().orEmpty()
                        LogUtils.d("网络请求成功，歌词长度: ${text.length}")
                        text
                    } else {
                        LogUtils.e("网络请求失败: ${it.code}")
                        ""
                    }
                }
            }.onFailure {
                LogUtils.e("网络请求异常: ${it.message}")
            }.getOrDefault("")
            
            // Only non-blank text is cached, so a failed or empty fetch is tried again the next
            // time this URL loads.
            if (lrcText.isNotBlank()) {
                LrcCache.put(lrcUrl, lrcText)
                LogUtils.d("歌词已缓存")
            }
            // The request ran on IO. View updates must go back to the main thread, and only while
            // this is still the current song's lyrics.
            withContext(Dispatchers.Main) {
                // Lyrics fetched for a song that is no longer current are dropped here, but they
                // stay in the cache.
                if (lrcUrl != playVm.currentSong.value?.lrc) return@withContext
                if (lrcText.isBlank()) {
                    LogUtils.d("歌词内容为空，显示暂无歌词")
                    binding.lyricBoardView.setLrcContent("暂无歌词")
                    fullLrcContent = ""
                } else {
                    LogUtils.d("设置歌词内容，长度: ${lrcText.length}")
                    binding.lyricBoardView.setLrcContent(lrcText)
                    fullLrcContent = lrcText
                }
                updateCurrentLine()
            }
        }
    }

    /**
     * Created on the first network fetch and reused for later fetches by this popup.
     */
    internal val okHttpClient: OkHttpClient by lazy { OkHttpClient() }
    /**
     * Holds the text last set as lyrics. It is empty after the blank, non-URL and failed-fetch
     * cases.
     */
    private var fullLrcContent = ""

    /**
     * The application context must implement ViewModelStoreOwner, or this cast throws. Every popup
     * built this way then gets the same PlayViewModel instance.
     */
    val playVm: PlayViewModel by lazy {
        ViewModelProvider(
            popContext.applicationContext as ViewModelStoreOwner,
            ViewModelProvider.AndroidViewModelFactory.getInstance(popContext.applicationContext as Application)
        )[PlayViewModel::class.java]
    }


    /** 监听 ViewModel 数据变化 */
    private fun initObserve() {
        // 进度条拖动同步 VM
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // A missing duration counts as 1 ms, so the seek target is near 0.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress is a percentage of duration. For example, 25 of 240000 ms gives a
                    // seek to 60000. The fromUser check keeps the programmatic updates in the
                    // currentPos observer from triggering seeks.
                    val target = (playVm.duration.value ?: 1L) * progress / 100
                    playVm.seekTo(target)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // The board is moved to the tapped time at once, without waiting for the next position
        // update, and a paused player resumes.
        binding.lyricBoardView.setOnLineClickListener { time ->
            playVm.seekTo(time)
            binding.lyricBoardView.updateProgress(time)
            if (!playVm.player.isPlaying) {
                playVm.player.play()
            }
        }

        // LiveData hands the current value to this observer once the popup's lifecycle is active,
        // so the first song is drawn without any change. Each new song redraws the like state and
        // the cover, and reloads the lyrics.
        playVm.currentSong.observe(this) {
            LogUtils.d("currentSong 变化: ${it?.title}, lrc: ${it?.lrc}")
            it?.let {
                if (it.isLikeSelected) {
                    binding.ivLike.setImageResource(R.drawable.ic_song_like_select)
                    binding.tvLike.setTextColor(Color.parseColor("#FF5B69"))
                } else {
                    binding.ivLike.setImageResource(R.drawable.btn_like_icon_un_select)
                    binding.tvLike.setTextColor(Color.WHITE)
                }
                Glide.with(popContext).load(it.pic).into(binding.ivAlbumArt)
                loadLrc(it.lrc)
            }
        }

        // 播放/暂停 图标
        playVm.isPlaying.observe(this) {
            if (it) binding.ivPlayPause.setImageResource(R.drawable.ic_song_played_icon)
            else binding.ivPlayPause.setImageResource(R.drawable.ic_song_pause_icon)
        }

        // 歌曲时长
        playVm.duration.observe(this) {
            // Milliseconds are shown as mm:ss. For example, 245000 gives 245 s, which shows as
            // "04:05".
            binding.tvTotalTime.text = String.format("%02d:%02d", it / 1000 / 60, it / 1000 % 60)
        }

        // 播放进度 → SeekBar / 歌词
        playVm.currentPos.observe(this) {
            // A missing duration counts as 1, and a zero duration gives progress 0 instead of a
            // division by zero. For example, 60000 of 240000 gives 25.
            val total = playVm.duration.value ?: 1L
            val progress = if (total > 0) (it * 100 / total).toInt() else 0
            binding.seekBar.progress = progress
            binding.lyricBoardView.updateProgress(it)
        }

        // 控制唱片旋转
        playVm.isPlaying.observe(this) { playing: Boolean? ->
            if (playing == true) {
                startUpdate()
                startCoverRotation(binding.ivAlbumArt)
            } else {
                stopUpdate()
                stopCoverRotation(binding.ivAlbumArt)
            }
        }


        // Decides the download state from the Room row for songList.songId. apply returns the row,
        // so the run branch is taken only when no row exists.
        lifecycleScope.launch {
            MusicRepository.getMusicSongDao().getMusicDownloadSongBySongId(songList.songId)?.apply {
                isDownloaded = true
                binding.tvDownload.text = "已下载"
                binding.ivDownload.setImageResource(R.drawable.btn_un_download_icon)
            } ?: run {
                isDownloaded = false
                binding.tvDownload.text = "下载"
                binding.ivDownload.setImageResource(R.drawable.btn_download_icon)
            }
        }
        // Called after all observers are attached, so the board and the update loop match a player
        // that was already playing before the popup opened.
        syncPlayerState()
    }

    /* ================= 唱片旋转 ================= */
    private fun startCoverRotation(ivCover: ImageView) {
        // A fresh animation is loaded each time, so the rotation restarts from its start position
        // on each play.
        val anim = AnimationUtils.loadAnimation(ivCover.context, R.anim.cover_rotation)
        ivCover.startAnimation(anim)
    }

    private fun stopCoverRotation(ivCover: ImageView) {
        // Stops the rotation and returns the view to its unanimated state.
        ivCover.clearAnimation()
    }


    private fun startUpdate() {
        // Removing the runnable first keeps only one copy of updateRunnable queued. Posting it
        // twice would double its rate.
        stopUpdate()
        handler.post(updateRunnable)
    }

    private fun stopUpdate() {
        handler.removeCallbacks(updateRunnable)
    }

    override fun onDestroy() {
        // The runnable is removed before the view is destroyed, so it stops touching the binding.
        stopUpdate()
        super.onDestroy()
    }

    private fun syncPlayerState() {
        updateCurrentLine()
        // The loop starts if either the player or the view model's flag reports playback.
        if (playVm.player.isPlaying || playVm.isPlaying.value == true) {
            startUpdate()
        } else {
            stopUpdate()
        }
    }

    // 从 raw 目录读取 .lrc 文本
    fun readLrcFromRaw(rawName: String): String {
        val resId = getRawResIdByName(popContext, rawName)
        // getIdentifier returns 0 when no raw resource has that name, and the placeholder text is
        // returned instead.
        return if (resId != 0) resources.openRawResource(resId)
            .bufferedReader()
            .use { it.readText() }
        else "暂无歌词"
    }


    // 字符串名 -> raw 资源 id
    fun getRawResIdByName(context: Context, rawName: String): Int {
        // The lookup is by name in the app's own package, with the resource type "raw".
        return context.resources.getIdentifier(rawName, "raw", context.packageName)
    }


}
