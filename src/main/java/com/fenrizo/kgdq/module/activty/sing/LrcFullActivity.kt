/*
 * Shows a song's lyrics full screen while it plays, and records the microphone over the playback
 * so the take and the lyrics it covered can be saved as a work. The song comes in through the
 * intent; loadLrc picks a lyric source, and a main-thread Handler loop re-posts itself to keep the
 * lyric highlight and seek bar in step with playVm's player. Recording runs startPreparePlay, then
 * the permission dialogs, then startCountdown, startPlayWithRecord and startRecording.
 * stopRecording then cuts the lyric span between recordStartTime and the end position into cutLrc,
 * and startDownload stores recordOutputPath with cutLrc through MusicRepository. The fields
 * isRecording, mediaRecorder, recordOutputPath, fullLrcContent, cutLrc and savedRecordPath carry
 * this state from step to step.
 */
package com.fenrizo.kgdq.module.activty.sing

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.data.LrcCache
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.databinding.ActivityLrcFullBinding
import com.fenrizo.kgdq.databinding.DialogDownloadingBinding
import com.fenrizo.kgdq.databinding.DialogFilePermissionBinding
import com.fenrizo.kgdq.dialog.CommonBindDialog
import com.fenrizo.kgdq.dialog.setBindDialog
import com.fenrizo.kgdq.dialog.showPermissionDialogWithContent
import com.fenrizo.kgdq.module.base.BaseActivity
import com.fenrizo.kgdq.permission.PermissionExt
import com.fenrizo.kgdq.room.MusicRecordEntity
import com.fenrizo.kgdq.room.MusicRepository
import com.fenrizo.kgdq.util.ActivityStarter
import com.fenrizo.kgdq.util.ExitConfirmHelper
import com.fenrizo.kgdq.util.LrcCutUtils
import com.fenrizo.kgdq.util.loadFullScreenAds
import com.fenrizo.kgdq.util.toast
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 全屏歌词
 */
class LrcFullActivity : BaseActivity<ActivityLrcFullBinding, SingingDetailsViewModel>() {


    override fun isNeedTop(): Boolean {
        return true
    }

    companion object {
        /**
         * Extra key shared by startActivity, which writes the song, and getSongFromIntent, which
         * reads it back as a Serializable.
         */
        private const val KEY_SONG_LIST = "song_list"

        /**
         * song defaults to null; a null song reaches onActivityCreated as no extra, which shows
         * "暂无歌词" instead of playing.
         */
        fun startActivity(
            activity: FragmentActivity,
            song: SongList? = null
        ) {
            ActivityStarter.create(activity)
                .withData(KEY_SONG_LIST, song)
                .startActivity(LrcFullActivity::class.java)
        }
    }


    /**
     * Created in onActivityCreated before loadLrc or the update loop touch it; any earlier access
     * throws because it is lateinit.
     */
    private lateinit var lyricBoardView: GlowLyricBoardView

    /**
     * The client is built only on the first network lyric fetch; raw, inline and cached lyrics
     * never create it.
     */
    private val okHttpClient: OkHttpClient by lazy { OkHttpClient() }

    /**
     * Built in initObserve; the touch and back overrides at the end of the class delegate to it,
     * so they rely on onActivityCreated having run.
     */
    private lateinit var exitConfirmHelper: ExitConfirmHelper

    // ----------在录音-----点击暂停---------
    private var isPauseRecording = false

    // ---------录音相关----------------
    private var countdownTime = 3             // 倒计时数字
    /**
     * Player position in ms at the moment the recorder started; stopRecording uses it as the start
     * of both the logged duration and the lyric cut.
     */
    private var recordStartTime = 0L          // 录制开始时间
    /**
     * Filled by stopRecording and stored with the work by startDownload; it stays empty until a
     * recording has stopped.
     */
    private var cutLrc = ""                   // 截取的歌词


    /**
     * The lyric view is attached before loadLrc writes into it, and the player gets its song
     * before syncPlayerState decides whether to run the update loop.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        mViewBinding.viewModel = mViewModel
        mViewBinding.page = this

        // 初始化歌词视图
        lyricBoardView = GlowLyricBoardView(this)
        mViewBinding.lyricContainer.addView(lyricBoardView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        // 初始化观察者
        initObserve()


        // 初始化开始录制按钮
        initRecordButton()

        // 从 Intent 获取歌曲数据
        val songFromIntent = getSongFromIntent()
        // 保存当前歌曲到 ViewModel
        mViewModel.currentSong.value = songFromIntent
        LogUtils.d("songFromIntent: ${songFromIntent?.title}, lrc: ${songFromIntent?.lrc}")

        // 如果有传入的歌曲，使用传入的数据播放
        if (songFromIntent != null) {
            // 更新歌曲标题
            mViewModel.songTitle.value = songFromIntent.title
            LogUtils.d("使用 Intent 传入的歌曲")
            // playVm is given a one-item list holding just this song, then told to play that song.
            playVm.setSongList(listOf(songFromIntent))
            playVm.setSong(songFromIntent)
            // loadLrc chooses among raw resource, inline text, cache and network based on the
            // string in the song's lrc field.
            loadLrc(songFromIntent.lrc)
        } else {
            LogUtils.d("没有歌曲数据，显示暂无歌词")
            // 没有歌曲数据，显示暂无歌词
            lyricBoardView.setLrcContent("暂无歌词")
        }

        // 同步播放器状态
        syncPlayerState()


        //  加载全屏广告
        loadFullScreenAds()
    }

    /**
     * 从 Intent 中获取歌曲数据
     */
    private fun getSongFromIntent(): SongList? {
        // as? yields null both when the extra is absent and when it is not a SongList, so callers
        // see one "no song" case.
        return intent.getSerializableExtra(KEY_SONG_LIST) as? SongList
    }

    /**
     * Sets up the exit helper and the complete-state observer; the lambda asks for confirmation
     * only while a recording is live, else it finishes at once.
     */
    private fun initObserve() {
        LogUtils.d("LrcFullActivity initObserve 开始注册观察者")

        // 返回
        exitConfirmHelper = ExitConfirmHelper(this) {
            // 先看是否在录制，在录制则需弹窗
            if (isRecording) {
                // Same confirm dialog as the ivBack button; confirming goes through finish(),
                // which stops the recording first.
                showPermissionDialogWithContent(
                    bgImg = R.drawable.bg_dialog_record_bg,
                    title = "是否退出录制",
                    content = "【内容将自动保存】",
                    onConfirm = { finish() },
                )
            } else {
                // 未录制过直接关闭即可
                finish()
            }
        }
        LogUtils.d("LrcFullActivity initObserve 观察者注册完成")


        // 录制状态
        // Switches the finish button between "完成" and "下载", and the play button labels, to match
        // recording state.
        mViewModel.isCompleteRecord.observe(this) { isRecord ->
            if (isRecord) {
                // 已录制完成
                mViewBinding.tvFinish.text = "下载"
                mViewBinding.imgFinish.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_download_music_img
                    )
                )

                // 重用播放暂停状态
                mViewBinding.ivPlay.setImageResource(R.drawable.ic_record_pause_icon)
                mViewBinding.tvPlay.text = "暂停"
            } else {
                // 未录制完成
                mViewBinding.tvFinish.text = "完成"
                mViewBinding.imgFinish.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_record_complete
                    )
                )

                // 重用播放暂停状态
                mViewBinding.ivPlay.setImageResource(R.drawable.ic_record_played_icon)
                mViewBinding.tvPlay.text = "播放"
            }
        }
    }

    /**
     * 同步播放器状态
     */
    private fun syncPlayerState() {
        // 更新当前歌词行
        updateCurrentLine()

        // 检查播放器实际播放状态，而不仅仅依赖 ViewModel 的 isPlaying 状态
        if (playVm.player.isPlaying || playVm.isPlaying.value == true) {
            startUpdate()
        } else {
            stopUpdate()
        }
    }

    /**
     * 加载歌词内容
     *
     * 规则：
     * 1. 可能是 .lrc 文件名（本地资源）
     * 2. 可能是网络 URL（以 http:// 或 https:// 开头）
     * 3. 可能是歌词文本（包含 [时间:歌词] 格式）
     * 4. 如果没有有效的歌词数据，显示"暂无歌词"
     */
    private fun loadLrc(url: String?) {
        LogUtils.d("loadLrc 被调用, url: $url")

        // 如果URL为空或无效，显示"暂无歌词"
        if (url.isNullOrBlank()) {
            LogUtils.d("LRC URL 为空，显示暂无歌词")
            lyricBoardView.setLrcContent("暂无歌词")
            fullLrcContent = ""
            return
        }

        // 检查是否是本地 LRC 资源文件名（网络地址留给下面的拉取）
        if (url.contains(".lrc") && !url.startsWith("http://") && !url.startsWith("https://")) {
            LogUtils.d("检测到歌词文本，直接解析")
            // 从 raw 文件夹拿到了歌词文本
            val lrc = readLrcFromRaw(url.split(".")[0])
            fullLrcContent = lrc
            lyricBoardView.setLrcContent(lrc)
            updateCurrentLine()
            return
        }

        // 检查是否是歌词文本（包含 [时间:歌词] 格式）
        if (url.contains("[") && url.contains("]") && url.contains(":")) {
            LogUtils.d("检测到歌词文本，直接解析")
            fullLrcContent = url
            lyricBoardView.setLrcContent(url)
            updateCurrentLine()
            return
        }

        // 检查是否是网络 URL
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            LogUtils.d("不是有效的 URL，显示暂无歌词")
            // 不是有效的 URL，显示暂无歌词
            lyricBoardView.setLrcContent("暂无歌词")
            fullLrcContent = ""
            return
        }

        // 先看缓存里是否已经有
        val cacheContent = LrcCache.get(url)
        if (!cacheContent.isNullOrBlank()) {
            fullLrcContent = cacheContent
            LogUtils.d("从缓存加载歌词，长度: ${cacheContent.length}")
            lyricBoardView.setLrcContent(cacheContent)
            updateCurrentLine()
            return
        }

        // 缓存里没有，开始拉取
        LogUtils.d("开始网络请求歌词: $url")
        // The blocking execute() runs on IO; lifecycleScope cancels the coroutine if the activity
        // is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = runCatching {
                val request = Request.Builder()
                    .url(url)
                    .build()
                // use closes the response whether the body is read or the status check returns
                // early.
                okHttpClient.newCall(request).execute().use { response ->
                    LogUtils.d("网络响应码: ${response.code}")
                    if (!response.isSuccessful) {
                        LogUtils.e("网络请求失败: ${response.code}")
                        // A non-2xx status yields an empty string, the same as a thrown exception
                        // caught by runCatching, so both end in "暂无歌词".
                        return@use ""
                    }
                    val content = response.body?.string().orEmpty()
                    LogUtils.d("网络请求成功，歌词长度: ${content.length}")
                    content
                }
            }.onFailure {
                LogUtils.e("网络请求异常: ${it.message}")
            }.getOrDefault("")

            // Only non-blank content is cached, so a failed fetch is retried on the next load.
            if (result.isNotBlank()) {
                // 网络请求成功，缓存歌词
                    LrcCache.put(url, result)
                LogUtils.d("歌词已缓存")
            }

            // View and fullLrcContent are written back on the main thread, the same thread the
            // update loop reads them from.
            withContext(Dispatchers.Main) {
                // 如果歌词为空，显示"暂无歌词"
                if (result.isBlank()) {
                    LogUtils.d("歌词内容为空，显示暂无歌词")
                    lyricBoardView.setLrcContent("暂无歌词")
                    fullLrcContent = ""
                } else {
                    LogUtils.d("设置歌词内容，长度: ${result.length}")
                    lyricBoardView.setLrcContent(result)
                    fullLrcContent = result
                }
                updateCurrentLine()
            }
        }
    }

    /**
     * 更新当前高亮歌词行
     */
    fun updateCurrentLine() {
        // Asks playVm to refresh currentPos, then pushes that position to the lyric view; a null
        // position is treated as 0 ms.
        playVm.updateProgress()
        lyricBoardView.updateProgress(playVm.currentPos.value ?: 0L)
    }

    /**
     * 更新 SeekBar 进度
     */
    private fun updateSeekBar() {
        // Percent of position over duration: 45000 of 180000 ms gives 25. A null duration counts
        // as 1, and a zero or negative one gives 0. Integer division means 100 is reached only
        // once position is at least duration; that ends the recording and marks it complete.
        val position = playVm.player.currentPosition
        val duration = playVm.duration.value ?: 1L
        val progress = if (duration > 0) (100 * position / duration).toInt() else 0
        mViewBinding.seekBar.progress = progress

        // Uses the player's raw position, so each tick sets the lyric twice: once from currentPos
        // in the runnable, then here.
        lyricBoardView.updateProgress(position)

        // 播放完成
        if (progress == 100) {
            mViewBinding.ivPlay.setImageResource(R.drawable.ic_record_pause_icon)
            mViewBinding.tvPlay.text = "暂停"
            stopRecording()
            mViewModel.isCompleteRecord.value = true
        }
    }


    /**
     * Bound to the main looper so the runnable can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself every 10 ms until stopUpdate removes it; it also ends once stopRecording
     * runs, because that calls stopUpdate.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            playVm.updateProgress()
            lyricBoardView.updateProgress(playVm.currentPos.value ?: 0L)
            updateSeekBar()
            handler.postDelayed(this, 10)
        }
    }

    private fun startUpdate() {
        // Removing first keeps a single chain running, so calling startUpdate twice does not
        // double the tick rate.
        handler.removeCallbacks(updateRunnable)
        handler.post(updateRunnable)
    }

    private fun stopUpdate() {
        handler.removeCallbacks(updateRunnable)
    }

    override fun onDestroy() {
        // The update loop re-posts itself, so it is stopped before the activity goes.
        stopUpdate()
        super.onDestroy()
    }

    /**
     * Stopping the recording before super.finish() releases the recorder, so MediaRecorder.stop
     * can finish writing the file.
     */
    override fun finish() {
        // 关闭前先停止正在进行的录制
        if (isRecording) {
            stopRecording()
        }
        super.finish()
    }


    // ---------录制相关-----------

    // 录制相关
    private var isRecording = false
    /**
     * Non-null only between a successful setup in startRecording and the release in stopRecording
     * or its catch.
     */
    private var mediaRecorder: MediaRecorder? = null
    // 完整的歌词
    var fullLrcContent = ""

    // 录制输出文件路径
    private var recordOutputPath: String? = null

    // 已下载保存为作品的录制文件路径，重录时不删除
    private var savedRecordPath: String? = null

    /**
     * Held so the downloading dialog's cancel button can cancel the running job.
     */
    private var downloadJob: Job? = null

    /**
     * Setting isCompleteRecord to false makes its observer switch the labels back to "完成" and "播放"
     * before playback and the recorder start.
     */
    private fun startPlayWithRecord() {
        mViewBinding.llCountdown.visibility = View.GONE
        mViewModel.isCompleteRecord.value = false
        mViewBinding.btnSing.visibility = View.GONE
        mViewBinding.recordView.visibility = View.VISIBLE
        // 重用播放设置
        playVm.startPreparePlay()
        // 开始录制
        startRecording()
    }

    /**
     * With the permission already granted, the countdown starts at once. Otherwise the app's own
     * dialog shows first, and only its confirm button goes on to the system request. The countdown
     * starts only from onGranted, so cancelling either step leaves nothing running.
     */
    fun startPreparePlay() {
        if (PermissionExt.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            // 有录音权限，直接进行相关操作
            startCountdown()
        } else {
            // 动态申请录音权限
            showPermissionDialog(this) {
                with(PermissionExt) {
                    this@LrcFullActivity.requestPermissionWithNoDescription(
                        permission = Manifest.permission.RECORD_AUDIO,
                        reason = "需要录音权限才能录制歌曲",
                        onGranted = {
                            // 录音权限申请成功，开始倒计时
                            startCountdown()
                        }
                    )
                }
            }
        }
    }

    /**
     * Wires the back, play/pause, complete/download, re-record and seek bar controls, and the
     * total time label.
     */
    private fun initRecordButton() {

        //关闭按钮
        mViewBinding.ivBack.setOnClickListener {
            // 先看是否在录制，在录制则需弹窗
            if (isRecording) {
                showPermissionDialogWithContent(
                    bgImg = R.drawable.bg_dialog_record_bg,
                    title = "是否退出录制",
                    content = "【内容将自动保存】",
                    onConfirm = { finish() },
                )
            } else {
                finish()
            }
        }

        // 暂停播放
        mViewBinding.recordPlay.setOnClickListener {
            togglePlayRecord()
        }

        // 总时间
        playVm.duration.observe(this) {
            // Milliseconds to mm:ss, e.g. 185000 gives 03:05.
            mViewBinding.tvTotalTime.text = String.format(
                "%02d:%02d", it / 1000 / 60, it / 1000 % 60
            )
        }

        // 完成 下载
        mViewBinding.btnComplete.setOnClickListener {
            // While recording, any position other than exactly the duration counts as unfinished:
            // the take pauses and the dialog asks whether to finish. Once not recording, the same
            // button downloads.
            if (isRecording) {
                // 验证是否 播放时间未到总时间
                val position = playVm.player.currentPosition
                if (position != playVm.duration.value) {
                    // 展示未录完弹窗
                    pauseRecord()
                    mViewBinding.ivPlay.setImageResource(R.drawable.ic_record_pause_icon)
                    mViewBinding.tvPlay.text = "暂停"
                    showRecordDialog(this)
                    return@setOnClickListener
                }
                // The complete flag is set before stopRecording, so the labels switch to "下载"
                // straight away.
                mViewModel.isCompleteRecord.value = true
                stopRecording()
            } else {
                startDownload()
            }
        }

        // 重录 --- 开始
        mViewBinding.btnRecord.setOnClickListener {
            restartRecording()
        }

        // 进度条禁止拖动
        mViewBinding.seekBar.setOnTouchListener { _, _ -> true }
    }

    /**
     * 开始录制
     */
    private fun startRecording() {
        // The update loop starts before the recorder; if setup throws, the catch frees the
        // recorder but the loop keeps running.
        try {
            startUpdate()
            val outputDir = getExternalFilesDir(null)
            if (outputDir != null && !outputDir.exists()) {
                outputDir.mkdirs()
            }

            // A millisecond timestamp in the name gives each take its own file in the app's
            // external files directory; mkdirs is skipped when that directory is null.
            val recordFile = File(outputDir, "record_${System.currentTimeMillis()}.mp4")
            recordOutputPath = recordFile.absolutePath

            // API 31 and up use the constructor taking a Context; older versions use the
            // deprecated no-argument one.
            val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(this)
            } else {
                @Suppress("DEPRECATION")
                MediaRecorder()
            }
            // Held from here, so the catch below can release it when prepare or start fails.
            mediaRecorder = recorder

            // MediaRecorder needs the source set before the format, the encoder and file after the
            // format, and prepare() before start(); this chain keeps that order.
            recorder.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                // AAC at 128 kbps and 44.1 kHz, inside an MPEG-4 container.
                setAudioEncodingBitRate(128000)
                setAudioSamplingRate(44100)
                setOutputFile(recordOutputPath)
                prepare()
                start()
            }

            // isRecording turns true only after start() returns, and the start position is sampled
            // at that same moment.
            isRecording = true
            recordStartTime = playVm.player.currentPosition

            toast("开始录制")
            LogUtils.e("开始录制，输出文件: $recordOutputPath")

        } catch (e: Exception) {
            // Releases a recorder that was created but failed in prepare or start, so no
            // half-set-up instance is kept.
            mediaRecorder?.release()
            mediaRecorder = null
            LogUtils.e("录制启动失败: ${e.message}", e)
            toast("录制启动失败: ${e.message}")
        }
    }

    /**
     * Used by the "继续录制" button; it does nothing unless a take is live, so a stopped take cannot
     * be resumed here.
     */
    private fun playRecord() {
        if (isRecording) {
            playVm.play()
            mediaRecorder?.resume()
        }
    }

    /**
     * Counterpart of playRecord: playback and recorder pause together so the audio and the
     * recording stay aligned.
     */
    private fun pauseRecord() {
        if (isRecording) {
            playVm.pause()
            mediaRecorder?.pause()
        }
    }

    /**
     * isPauseRecording flips on each tap while recording. Pausing shows the pause icon and "暂停";
     * resuming shows the played icon and "播放". The isPlaying checks keep play or pause from being
     * sent twice. With no live take, a tap opens the re-record dialog instead.
     */
    private fun togglePlayRecord() {
        try {
            if (isRecording) {
                if (!isPauseRecording) {
                    mViewBinding.ivPlay.setImageResource(R.drawable.ic_record_pause_icon)
                    mViewBinding.tvPlay.text = "暂停"
                    isPauseRecording = true
                    if (playVm.player.isPlaying) {
                        playVm.pause()
                    }
                    mediaRecorder?.pause()
                } else {
                    mViewBinding.ivPlay.setImageResource(R.drawable.ic_record_played_icon)
                    mViewBinding.tvPlay.text = "播放"
                    isPauseRecording = false
                    if (!playVm.player.isPlaying) {
                        playVm.play()
                    }
                    mediaRecorder?.resume()
                }
            } else {
                restartRecording()
            }
        } catch (e: Exception) {
            LogUtils.e("录制暂停失败: ${e.message}", e)
            toast("录制暂停失败")
        }
    }

    /**
     * 停止录制
     */
    private fun stopRecording() {
        // The loop stops first so updateSeekBar cannot call back in, then playback stops, then the
        // recorder is stopped and released. The lyric cut spans recordStartTime to the player's
        // position read after stopPlay: a start of 12000 and an end of 72000 logs "01:00". With no
        // recorder the stop calls are skipped, but the state is still reset.
        try {
            stopUpdate()
            playVm.stopPlay()

            mediaRecorder?.apply {
                stop()
                release()
            }
            mediaRecorder = null
            isRecording = false

            recordOutputPath?.let {
                val duration = playVm.player.currentPosition - recordStartTime
                cutLrc = LrcCutUtils.cutRecordLrcFull(
                    fullLrcContent,
                    recordStartTime,
                    playVm.player.currentPosition
                )
                LogUtils.d("录制完成")
                LogUtils.d("录制时长: ${formatTime(duration)}")
                LogUtils.d("录制文件: $it")
                LogUtils.d("截取歌词:\n$cutLrc")
                LogUtils.d("录制完成，时长: ${formatTime(duration)}")
            }

        } catch (e: Exception) {
            // A failed stop still frees the recorder and ends the recording state.
            mediaRecorder?.release()
            mediaRecorder = null
            isRecording = false
            LogUtils.e("录制停止失败: ${e.message}", e)
            toast("录制停止失败")
        }
    }


    /**
     * 根据给定的毫秒数，返回 mm:ss 格式的字符串
     * 例如输入10000，返回"00:10"
     *
     * @param milliseconds 需要格式化的毫秒数
     * @return mm:ss 格式的字符串
     */
    private fun formatTime(milliseconds: Long): String {
        // 计算分钟
        val minutes = milliseconds / 1000 / 60
        // 计算秒
        val seconds = milliseconds / 1000 % 60
        // 格式化成字符串
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * "继续录制" dismisses and resumes both player and recorder; "完成" dismisses, stops the take and
     * marks it complete so the button turns into download.
     */
    private fun showRecordDialog(context: FragmentActivity) {
        setBindDialog<DialogFilePermissionBinding> {
            // 布局
            setLayout(R.layout.dialog_file_permission)

            // 设置宽度 / 圆角
            setWidthScale(0.85f)
            setRadius(16f)

            // 绑定 View（以后不需要 findViewById）
            setAction { binding, dialog ->

                binding.llBgImg.setBackgroundResource(R.drawable.bg_dialog_record_bg)
                binding.tvTitle.text = "歌曲还未录完"
                binding.tvContent.text = "【是否完成录制】"
                binding.btnConfirm.text = "完成"
                binding.btnCancel.text = "继续录制"

                // 取消按钮
                binding.btnCancel.setOnClickListener {
                    dialog?.dismiss()
                    // playRecord resumes only while isRecording is still true, which it is after
                    // the pause done by the complete button.
                    playRecord()
                    mViewBinding.ivPlay.setImageResource(R.drawable.ic_record_played_icon)
                    mViewBinding.tvPlay.text = "播放"
                }

                // 确认按钮
                binding.btnConfirm.setOnClickListener {
                    dialog?.dismiss()
                    stopRecording()
                    mViewModel.isCompleteRecord.value = true
                }
            }
        }.show(context)
    }


    /**
     * Only the confirm button runs successAction; cancel just dismisses, so no permission is
     * requested.
     */
    private fun showPermissionDialog(
        context: FragmentActivity,
        successAction: () -> Unit,
    ) {
        setBindDialog<DialogFilePermissionBinding> {
            // 布局
            setLayout(R.layout.dialog_file_permission)

            // 设置宽度 / 圆角
            setWidthScale(0.85f)
            setRadius(16f)

            // 绑定 View（以后不需要 findViewById）
            setAction { binding, dialog ->
                binding.llBgImg.setBackgroundResource(R.drawable.ic_record_permission_bg)
                binding.tvTitle.text = "该功能需要申请您的\n麦克风权限"
                binding.tvContent.text = "【允许后可进行演唱】"

                binding.btnCancel.setOnClickListener {
                    // 取消按钮
                    dialog?.dismiss()
                }
                binding.btnConfirm.setOnClickListener {
                    // 确认按钮
                    dialog?.dismiss()
                    successAction()
                }
            }
        }.show(context)
    }

    // 重录 --- 开始
    private fun restartRecording() {
        // 重录则需重录弹窗
        showPermissionDialogWithContent(
            bgImg = R.drawable.bg_dialog_sing_song_bg,
            title = "你要重唱这首歌吗？",
            content = "",
            onConfirm = {
                try {

                    // 停止录制
                    stopRecording()

                    // 清空之前的录制文件（已下载保存的除外）
                    recordOutputPath?.takeIf { it != savedRecordPath }?.let { path ->
                        val file = File(path)
                        // Only the unsaved take is deleted; a path equal to savedRecordPath, a
                        // downloaded work, stays on disk, and a file already gone is skipped.
                        if (file.exists()) {
                            file.delete() // 删除之前的录制文件
                        }
                    }
                    // 重置播放器起始位置
                    playVm.seekTo(0)

                    // 清空歌词高亮
                    lyricBoardView.reset()

                    // 更新 SeekBar
                    mViewBinding.seekBar.progress = 0

                    // 重新播放并启动录制
                    startPreparePlay()

                } catch (e: Exception) {
                    // A failure anywhere in the restart is only logged, so the steps after it are
                    // skipped without a message to the user.
                    LogUtils.e("重启录制失败: ${e.message}", e)
                }
            }
        )
    }

    // 显示下载数据框
    fun showDownloadingDialog(
        context: FragmentActivity,
        onCancelClick: (() -> Unit)? = null
    ): CommonBindDialog<DialogDownloadingBinding>? {
        // Builds the dialog without showing it; the caller calls show. Cancel dismisses first,
        // then runs onCancelClick if one was given.
        return setBindDialog<DialogDownloadingBinding> {
            setLayout(R.layout.dialog_downloading)
            setWidthScale(0.85f)
            // 绑定逻辑
            setAction { binding, dialog ->
                binding.btnCancel.setOnClickListener {
                    dialog?.dismiss()
                    onCancelClick?.invoke()
                }
            }
        }
    }

    // ---------- 写入歌名 写入歌词 手动下载 -----点击---下载
    fun startDownload() {
        // downloadJob is assigned below before any click can reach this callback, since both run
        // on the main thread.
        val dialog = showDownloadingDialog(this) {
            downloadJob?.cancel()
            toast("下载已取消")
        }
        dialog?.show(this)

        // 当前歌曲信息
        val currentSong = getSongFromIntent()

        // 异步执行下载完成后添加记录
        downloadJob = lifecycleScope.launch {
            // 模拟下载
            val total = 30
            // 30 steps of 100 ms take about 3 s, and the bar goes from 0 to 96 (i = 29 gives
            // 29*100/30). Cancel stops this job, so no record is added.
            for (i in 0 until total) {
                delay(100)
                // The bar is written only while the dialog is showing; dialog.binding can still be
                // null, which the safe calls skip.
                if (dialog?.isShowing == true) {
                    dialog.binding?.progressBar?.progress = (i * 100 / total)
                }
            }
            toast("下载完成")

            // 下载完成，添加到数据库
            val musicRecord = MusicRecordEntity(
                localPath = recordOutputPath!!,
                title = currentSong?.title ?: "",
                artist = currentSong?.artist ?: "",
                url = currentSong?.url ?: "",
                pic = currentSong?.pic.toString(),
                lrc = cutLrc,
                songId = currentSong?.songId ?: ""
            )
            MusicRepository.addMusicList(musicRecord)
            // Remembering the saved path keeps a later re-record from deleting this file.
            savedRecordPath = musicRecord.localPath

            dialog?.dismiss()
        }
    }

    /**
     * 读取 raw 文件夹中的歌词文件
     * @param rawName 文件名（不含扩展名）
     * @return 歌词文本
     */
    fun readLrcFromRaw(rawName: String): String {
        // 使用资源名称获取 raw 资源 ID
        val resourceId = getRawResIdByName(this, rawName)
        return if (resourceId != 0) {
            val inputStream = resources.openRawResource(resourceId)
            inputStream.bufferedReader().use { it.readText() }
        } else {
            "暂无歌词"
        }
    }

    /**
     * 获取 Raw 资源 ID
     *
     * @param context 上下文对象
     * @param rawName 资源名称
     * @return 资源 ID
     */
    fun getRawResIdByName(context: Context, rawName: String): Int {
        // getIdentifier looks the name up among this package's raw resources and returns 0 when
        // nothing matches.
        return context.resources.getIdentifier(
            rawName,           // 资源名称
            "raw",             // 资源类型
            context.packageName // 应用包名
        )
    }


    /**
     * 开始倒计时
     */
    private fun startCountdown() {

        // 显示倒计时控件
        mViewBinding.llCountdown.visibility = View.VISIBLE

        lifecycleScope.launch {
            for (i in countdownTime downTo 1) {
                mViewBinding.tvCountdown.text = i.toString()
                // 数字变化动画
                animateNumberChange()
                delay(1000)
            }
            startPlayWithRecord()
        }
    }

    /**
     * 数字变化动画
     */
    private fun animateNumberChange() {
        // Each number scales down from 1.2 to 1.0 on both axes over 300 ms, well inside its 1000
        // ms step.
        ObjectAnimator.ofFloat(mViewBinding.tvCountdown, "scaleX", 1.2f, 1.0f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            start()
        }

        ObjectAnimator.ofFloat(mViewBinding.tvCountdown, "scaleY", 1.2f, 1.0f).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    /**
     * The helper sees every touch, but its result is discarded; the return value is always the one
     * from super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent) = exitConfirmHelper.dispatchTouchEvent(ev).let { super.dispatchTouchEvent(ev) }

    /**
     * The event is consumed when the helper handles it; otherwise the default handling runs.
     */
    override fun onTouchEvent(event: MotionEvent) = if (exitConfirmHelper.onTouchEvent(event)) true else super.onTouchEvent(event)

    override fun onBackPressed() {
        // A false result from the helper means it did not take the back press, so the default back
        // action runs.
        if (!exitConfirmHelper.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
