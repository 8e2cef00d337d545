/*
 * Holds one ExoPlayer and a song list, and exposes the current song, index, play state, position
 * and duration as LiveData for the screens. The player only ever holds one media item, so moving
 * through the list is done here by index arithmetic, and playSong replaces the item each time. The
 * player listener feeds state back: item transitions resync the index, while finished or repeated
 * tracks call nextSong. Callers set the list before navigating, poll updateProgress for position,
 * and any start of playback also starts PlaybackService.
 */
package com.fenrizo.kgdq.app

import android.app.Application
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.service.PlaybackService

import okhttp3.OkHttpClient

class PlayViewModel(application: Application) : AndroidViewModel(application) {

    // 播放器实例（延迟初始化）
    val player: ExoPlayer by lazy {
        // Passing true lets the player request and manage audio focus itself, and handling noisy
        // audio pauses playback when the output becomes noisy, for example when headphones are
        // unplugged. Although player is declared lazy, the init block registers a listener on it,
        // so it is built when the view model is created.
        ExoPlayer.Builder(application.applicationContext)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .build(),
                true
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
            .apply {
                repeatMode = Player.REPEAT_MODE_ALL // 默认列表循环
            }
    }

    private val _songList = MutableLiveData<List<SongList>>()
    val songList: LiveData<List<SongList>> = _songList

    /**
     * -1 means nothing has been chosen yet. nextSong turns this into index 0.
     */
    private val _currentIndex = MutableLiveData(-1)
    val currentIndex: LiveData<Int> = _currentIndex

    private val _currentSong = MutableLiveData<SongList?>()
    val currentSong: LiveData<SongList?> = _currentSong

    private val _otherSong = MutableLiveData<SongList?>()
    val otherSong: LiveData<SongList?> = _otherSong

    // 播放状态 / 进度
    private val _isPlaying = MutableLiveData(false)
    val isPlaying: LiveData<Boolean> = _isPlaying

    private val _currentPos = MutableLiveData(0L)
    val currentPos: LiveData<Long> = _currentPos

    private val _duration = MutableLiveData(0L)
    val duration: LiveData<Long> = _duration

    private val okHttp = OkHttpClient()

    init {
        initPlayerListener()
    }

    private fun initPlayerListener() {
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // postValue is used so these updates are safe whichever thread runs the callback.
                _isPlaying.postValue(isPlaying)
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // The player holds one song at a time, so its repeat-all would loop that song;
                // the list loop moves on to the next song instead.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT && player.repeatMode == Player.REPEAT_MODE_ALL) {
                    nextSong()
                    return
                }
                val mediaId = mediaItem?.mediaId ?: return
                val list = _songList.value ?: return

                // Songs are matched by songId, and the first match wins if there are duplicates.
                // An item that is not in the list leaves both the song and the index unchanged.
                val newIndex = list.indexOfFirst { it.songId == mediaId }
                if (newIndex == -1) return

                val newSong = list[newIndex]
                _currentSong.postValue(newSong)
                _currentIndex.postValue(newIndex)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                // Duration is read only once the player is READY, because before that the player
                // has no known duration for the item.
                if (playbackState == Player.STATE_READY) {
                    _duration.postValue(player.duration)
                }
                if (playbackState == Player.STATE_ENDED) {
                    // 播放完毕 → 自动下一曲
                    nextSong()
                }
            }
        })
    }

    // ===================== 对外 API =====================

    /**
     * 设置歌单（自己控制）
     */
    fun setSongList(list: List<SongList>) {
        // Set at once: callers call playSong straight after, which looks the song up in this list.
        _songList.value = list
    }

    /**
     * 播放指定歌曲
     */
    fun playSong(song: SongList) {
        ensurePlaybackServiceStarted()
        // Without a list, or when the song is missing from it, index is -1 and currentIndex keeps
        // its old value.
        val list = _songList.value ?: mutableListOf()
        val index = list.indexOfFirst { it.songId == song.songId }

        val metadata = MediaMetadata.Builder()
            .setTitle(song.title)
            .setArtist(song.artist)
            .setArtworkUri(Uri.parse("android.resource://${getApplication<Application>().packageName}/${song.pic}"))
            .build()

        // A non-empty local path is preferred over the remote url.
        val uriToPlay = if (song.localPath.isNotEmpty()) song.localPath else song.url
        val mediaItem = MediaItem.Builder()
            .setUri(uriToPlay)
            .setMediaId(song.songId)
            .setMediaMetadata(metadata)
            .build()

        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()

        _currentSong.postValue(song)
        if (index >= 0) _currentIndex.postValue(index)
    }

    /**
     * 播放
     */
    fun play() {
        ensurePlaybackServiceStarted()
        player.play()
    }

    /**
     * 暂停
     */
    fun pause() {
        player.pause()
    }

    /**
     * 播放 / 暂停
     */
    fun togglePlay() {
        // Resuming goes through startPreparePlay rather than play, so playback also recovers after
        // stopPlay or an error has left the player idle.
        if (player.isPlaying) pause() else startPreparePlay()
    }

    /**
     * 上一首
     */
    fun preSong() {
        val list = _songList.value?.takeIf { it.isNotEmpty() } ?: return
        // For example, with 3 songs and index 0 this gives 3, so list[2] plays. With index 2 it
        // gives list[1]. A null index counts as 0, so it wraps to the last song.
        val index = (_currentIndex.value ?: 0).let { if (it <= 0) list.size else it }
        playSong(list[index - 1])
    }

    /**
     * 下一首
     */
    fun nextSong() {
        val list = _songList.value?.takeIf { it.isNotEmpty() } ?: return
        val index = (_currentIndex.value ?: -1)
            .let { if (it < 0) 0 else (it + 1) % list.size }
        playSong(list[index])
    }

    /**
     * 更新进度
     */
    fun updateProgress() {
        // The player does not push its position, so the UI must call this repeatedly to keep
        // currentPos moving.
        _currentPos.postValue(player.currentPosition)
    }

    /**
     * 跳转进度
     */
    fun seekTo(pos: Long) {
        player.seekTo(pos)
    }

    /**
     * 喜欢 / 取消喜欢
     */
    fun setLike(isLike: Boolean) {
        // With no current song this stays null. Using setValue means it must be called on the main
        // thread.
        val newSong = _currentSong.value?.copy(isLikeSelected = isLike)
        _currentSong.value = newSong
    }

    private fun ensurePlaybackServiceStarted() {
        // AndroidViewModel 持有的是 Application，可用 getApplication() 获取
        try {
            val context = getApplication<Application>()
            val intent = Intent(context, PlaybackService::class.java)
            // From Android O onward a background start must use startForegroundService, and the
            // service then has to enter the foreground promptly. Any exception here is swallowed,
            // so playback goes on without the service.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        } catch (_: Exception) {
            // 启动服务受限时可能抛异常，这里不影响 UI 流程
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The player is released only when this view model's store is cleared, and it cannot be
        // used afterwards.
        player.release()
    }

    fun setOtherLike(song: SongList) {
        // This is separate from playback state and does not touch the player.
        _otherSong.value = song
    }

    fun setSong(song: SongList) {
        // Unlike playSong, this ignores localPath, sets no metadata, does not prepare or play, and
        // leaves currentIndex unchanged. startPreparePlay starts it later.
        val mediaItem = MediaItem.Builder()
            .setUri(song.url)
            .setMediaId(song.songId)
            .build()
        player.setMediaItem(mediaItem)
        _currentSong.postValue(song)

    }

    fun startPreparePlay() {
        ensurePlaybackServiceStarted()
        player.prepare()
        player.play()
    }

    fun stopPlay() {
        // Stopping keeps the media item but leaves the player idle. startPreparePlay prepares it
        // again.
        player.stop()
    }
}
