/*
 * Shows a full-screen lyric board for one song and keeps its highlighted line in step with the
 * shared player. On creation it builds a song from the intent extras and hands it to the player
 * view model. It then follows that model: each new current song loads lyrics from LrcCache or over
 * HTTP, and the playing state starts or stops a main-thread loop that pushes the player position
 * to the board every 10 ms. Tapping a lyric line seeks there and resumes playback. startActivity
 * writes the same extra keys that getSongFromIntent reads.
 */
package com.fenrizo.kgdq.module.activty.sing

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.fenrizo.kgdq.data.LrcCache
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.databinding.ActivityLrcFullBinding
import com.fenrizo.kgdq.module.base.BaseActivity
import com.fenrizo.kgdq.util.ActivityStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class LrcFullActivity1 : BaseActivity<ActivityLrcFullBinding, SingingDetailsViewModel>() {


    private lateinit var lyricBoardView: GlowLyricBoardView
    private val okHttpClient by lazy { OkHttpClient() }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Self-rescheduling loop. Each run refreshes the view model progress, moves the board to the
     * player's current position and queues itself again 10 ms later, so it keeps running until
     * stopUpdate removes it.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            playVm.updateProgress()
            lyricBoardView.updateProgress(playVm.player.currentPosition)
            handler.postDelayed(this, 10)
        }
    }

    override fun isNeedTop(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        LogUtils.d("LrcFullActivity onCreate, playVm hashCode: ${playVm.hashCode()}")

        mViewBinding.viewModel = mViewModel

        lyricBoardView = GlowLyricBoardView(this)
        // The board is moved to the tapped position at once rather than on the next loop tick, and
        // a paused player is started.
        lyricBoardView.setOnLineClickListener { pos ->
            playVm.seekTo(pos)
            lyricBoardView.updateProgress(pos)
            if (!playVm.player.isPlaying) {
                playVm.player.play()
            }
        }
        mViewBinding.lyricContainer.addView(lyricBoardView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        initObserve()

        // 优先使用 Intent 传入的歌曲数据
        val songFromIntent = getSongFromIntent()
        // Stored even when null, which happens when the intent carries no usable URL.
        mViewModel.currentSong.value = songFromIntent
        LogUtils.e("songFromIntent: ${songFromIntent?.title}, lrc: ${songFromIntent?.lrc}")

        val currentPlaySong = playVm.currentSong.value
        LogUtils.d("playVm.currentSong: ${currentPlaySong?.title}")

        if (songFromIntent != null) {
            // 使用 Intent 传入的歌曲数据
            LogUtils.e("使用 Intent 传入的歌曲")
            // A single-song list. Lyrics are not loaded here; loadLrc runs only from the
            // currentSong observer.
            playVm.setSongList(listOf(songFromIntent))
        } else {
            // 没有 Intent 数据，显示暂无歌词
            LogUtils.d("没有歌曲数据，显示暂无歌词")
            lyricBoardView.setLrcContent("暂无歌词")
        }

        // Starts or stops the refresh loop from the player's present state and shows the matching
        // line straight away.
        syncPlayerState()
    }

    /**
     * 从 Intent 获取歌曲信息
     */
    private fun getSongFromIntent(): SongList? {
        val title = intent.getStringExtra(KEY_SONG_TITLE)
        val artist = intent.getStringExtra(KEY_SONG_ARTIST)
        val url = intent.getStringExtra(KEY_SONG_URL)
        val pic = intent.getIntExtra(KEY_SONG_PIC, 0)
        val lrc = intent.getStringExtra(KEY_SONG_LRC)
        val songId = intent.getStringExtra(KEY_SONG_ID)

        LogUtils.d("Intent 数据 - title: $title, url: $url, lrc: $lrc")

        // A missing or blank URL yields null, while other missing text extras become empty
        // strings. For example, startActivity with a null song sends "" as the URL, so the screen
        // shows the no-lyrics text.
        return if (url != null && url.isNotBlank()) {
            SongList(
                title = title ?: "",
                artist = artist ?: "",
                url = url,
                pic = pic,
                lrc = lrc ?: "",
                songId = songId ?: ""
            )
        } else {
            null
        }
    }

    private fun initObserve() {
        LogUtils.d("LrcFullActivity initObserve 开始注册观察者")

        // 观察当前歌曲变化
        playVm.currentSong.observe(this) { song ->
            LogUtils.d("【LrcFullActivity】currentSong 变化: ${song?.title}, lrc: ${song?.lrc}")
            // A null song is ignored, so the previous lyrics stay on the board.
            song?.let { loadLrc(it.lrc) }
        }

        // 观察播放状态
        playVm.isPlaying.observe(this) { isPlaying ->
            LogUtils.d("【LrcFullActivity】isPlaying 变化: $isPlaying")
            // A null value counts as not playing.
            if (isPlaying == true) {
                startUpdate()
            } else {
                stopUpdate()
            }
        }

        LogUtils.d("LrcFullActivity initObserve 观察者注册完成")
    }

    private fun syncPlayerState() {
        updateCurrentLine()
        // The loop starts if either the player itself or the LiveData reports playback.
        if (playVm.player.isPlaying || playVm.isPlaying.value == true) {
            startUpdate()
        } else {
            stopUpdate()
        }
    }

    private fun loadLrc(url: String?) {
        LogUtils.d("loadLrc 被调用, url: $url")

        if (url.isNullOrBlank()) {
            LogUtils.d("LRC URL 为空，显示暂无歌词")
            lyricBoardView.setLrcContent("暂无歌词")
            return
        }

        val cached = LrcCache.get(url)
        // A blank cache entry is treated as a miss and fetched again.
        if (!cached.isNullOrBlank()) {
            LogUtils.d("从缓存加载歌词，长度: ${cached.length}")
            lyricBoardView.setLrcContent(cached)
            updateCurrentLine()
            return
        }

        LogUtils.d("开始网络请求歌词: $url")

        // 没缓存就网络加载
        lifecycleScope.launch(Dispatchers.IO) {
            val result = kotlin.runCatching {
                okHttpClient.newCall(
                    Request.Builder().url(url).build()
                ).execute().use { response ->
                    LogUtils.d("网络响应码: ${response.code}")

                    if (!response.isSuccessful) {
                        LogUtils.e("网络请求失败: ${response.code}")
                        // A non-success response gives an empty string. runCatching also turns a
                        // thrown exception into an empty result below. In both cases the no-lyrics
                        // text is shown and nothing is cached.
                        return@use ""
                    }
                    val body = response.body?.string().orEmpty()
                    LogUtils.d("网络请求成功，歌词长度: ${body.length}")
                    body
                }
            }

            result.onFailure { throwable ->
                LogUtils.e("网络请求异常: ${throwable.message}")
            }

            val content = result.getOrNull().orEmpty()
            if (content.isNotBlank()) {
                // Only non-blank content is cached, so a failed fetch is retried the next time the
                // same URL loads.
                LrcCache.put(url, content)
                LogUtils.d("歌词已缓存")
            }

            // The view is only touched on the main thread, and only while this is still the
            // current song's lyrics; the fetch itself ran on IO.
            withContext(Dispatchers.Main) {
                // If the current song's lyric URL changed during the fetch, the result is dropped
                // here. It has still been cached above.
                if (url != playVm.currentSong.value?.lrc) return@withContext
                if (content.isBlank()) {
                    LogUtils.d("歌词内容为空，显示暂无歌词")
                    lyricBoardView.setLrcContent("暂无歌词")
                } else {
                    LogUtils.d("设置歌词内容，长度: ${content.length}")
                    lyricBoardView.setLrcContent(content)
                }
                updateCurrentLine()
            }
        }
    }

    private fun updateCurrentLine() {
        playVm.updateProgress()
        // Falls back to 0 when no position is known yet, so the board starts from the top.
        val pos = playVm.currentPos.value ?: 0L
        lyricBoardView.updateProgress(pos)
    }

    private fun startUpdate() {
        // Removing the runnable first keeps a single chain. Without this, each call would start
        // another self-reposting chain and multiply the update rate.
        handler.removeCallbacks(updateRunnable)
        handler.post(updateRunnable)
    }

    private fun stopUpdate() {
        handler.removeCallbacks(updateRunnable)
    }

    override fun onDestroy() {
        // Stops the loop so the main-looper handler no longer calls into this activity's view and
        // player once it is destroyed.
        stopUpdate()
        super.onDestroy()
    }

    companion object {
        private const val KEY_SONG_TITLE = "song_title"
        private const val KEY_SONG_ARTIST = "song_artist"
        private const val KEY_SONG_URL = "song_url"
        private const val KEY_SONG_PIC = "song_pic"
        private const val KEY_SONG_LRC = "song_lrc"
        private const val KEY_SONG_ID = "song_id"

        /**
         * With a null song, every key is sent as an empty string.
         */
        fun startActivity(activity: FragmentActivity,song: SongList? = null) {
            ActivityStarter.create(activity)
                .withData(KEY_SONG_TITLE, song?.title ?: "")
                .withData(KEY_SONG_ARTIST, song?.artist ?: "")
                .withData(KEY_SONG_URL, song?.url ?: "")
                .withData(KEY_SONG_PIC, song?.pic ?: "")
                .withData(KEY_SONG_LRC, song?.lrc ?: "")
                .withData(KEY_SONG_ID, song?.songId ?: "")
                .startActivity(LrcFullActivity1::class.java)
        }
    }


}
