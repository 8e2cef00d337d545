/*
 * Gives view models a shared coroutine helper and song-collection logic. execute runs a suspend
 * block on viewModelScope, by default on the IO dispatcher, and hands its value or exception to
 * callbacks on the main thread through the CoroutineResult it returns. toggleCollect builds a
 * MusicSongEntity from a SongList and passes it to the DAO inside execute. loadMergedSongList
 * reads collected songs from the same DAO and marks the matching entries of the fixed
 * localSongList, whose SongList objects are shared and changed on every call.
 */
package com.fenrizo.kgdq.module.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.room.MusicRepository
import com.fenrizo.kgdq.room.MusicSongDao
import com.fenrizo.kgdq.room.MusicSongEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * viewModel基类
 */
abstract class BaseViewModel : ViewModel() {
    val allSongs: MutableList<SongList> = mutableListOf()

    /**
     * Returns the CoroutineResult without waiting for block; callers chain onSuccess and onError
     * on it. The launched coroutine reads those callbacks only after block finishes, through a
     * null-safe invoke, so a callback that was never set is skipped.
     */
    fun <T> execute(
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T,
    ): CoroutineResult<T> {
        val result = CoroutineResult<T>()
        viewModelScope.launch(context) {
            try {
                val data = block()
                withContext(Dispatchers.Main) {
                    //切回 UI 线程回调结果
                    LogUtils.d("executeWithPageState",data)
                    result.successCallback?.invoke(data)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    result.errorCallback?.invoke(e)
                }
            }
        }
        return result
    }

    /**
     * Fetched once per view model from MusicRepository; toggleCollect and loadMergedSongList both
     * use this one DAO.
     */
    private val songDao: MusicSongDao = MusicRepository.getMusicSongDao()

    /**
     * Runs on IO through execute, but the returned CoroutineResult is dropped, so no callback is
     * attached and any DAO error goes unreported.
     */
    fun toggleCollect(song: SongList, isCollect: Boolean) {
        execute {
            // pic, a drawable resource id, is stored as text; loadMergedSongList turns it back
            // with toInt.
            val songEntity = MusicSongEntity(
                title = song.title,
                artist = song.artist,
                url = song.url,
                pic = song.pic.toString(),
                lrc = song.lrc,
                songId = song.songId,
                isCollect = "1",
            )
            songDao.toggleCollect(songEntity, isCollect)
        }
    }


    /**
     * The fixed ten-song catalogue, songIds "1" to "10"; songId is the only key loadMergedSongList
     * matches collected entries against.
     */
    val localSongList = listOf(
        SongList(
            title = "青春的模样",
            artist = "空抽屉",
            url = "https://cdn1.suno.ai/36e9f358-2c93-4ffd-82d2-aef82c64671a.mp3",
            pic = R.drawable.ic_song_music_1,
            lrc = "music_1.lrc",
            songId = "1"
        ),
        SongList(
            title = "夏日回忆",
            artist = "南街",
            url = "https://cdn1.suno.ai/88abc7b6-19e1-4dcc-b8ea-587c3092acaf.mp3",
            pic = R.drawable.ic_song_music_2,
            lrc = "music_2.lrc",
            songId = "2"
        ),
        SongList(
            title = "夏日汽水日记",
            artist = "晾衣绳",
            url = "https://cdn1.suno.ai/abd189d2-2658-4c93-abe2-204526fdf4d7.mp3",
            pic = R.drawable.ic_song_music_3,
            lrc = "music_3.lrc",
            songId = "3"
        ),
        SongList(
            title = "城市末班车",
            artist = "夜行客",
            url = "https://cdn1.suno.ai/beb820a2-db96-4004-80d9-e87f9abdbb44.mp3",
            pic = R.drawable.ic_song_music_4,
            lrc = "music_4.lrc",
            songId = "4"
        ),
        SongList(
            title = "麦田里的守望者",
            artist = "墨鱼卷",
            url = "https://cdn1.suno.ai/878fd833-1ca5-4bc1-9016-4f3f7a5f67de.mp3",
            pic = R.drawable.ic_song_music_5,
            lrc = "music_5.lrc",
            songId = "5"
        ),
        SongList(
            title = "晚点列车",
            artist = "秋落",
            url = "https://cdn1.suno.ai/bfa02a6f-6e7f-4f7b-ab01-0c3a7f42f7f5.mp3",
            pic = R.drawable.ic_song_music_6,
            lrc = "music_6.lrc",
            songId = "6"
        ),
        SongList(
            title = "老唱片机",
            artist = "后轮",
            url = "https://cdn1.suno.ai/db57925d-ae1c-43e9-b81f-5e9a46769da0.mp3",
            pic = R.drawable.ic_song_music_7,
            lrc = "music_7.lrc",
            songId = "7"
        ),
        SongList(
            title = "关东煮",
            artist = "独居人",
            url = "https://cdn1.suno.ai/ab597eb5-d4e8-42e6-b099-68881af72f17.mp3",
            pic = R.drawable.ic_song_music_8,
            lrc = "music_8.lrc",
            songId = "8"
        ),
        SongList(
            title = "粉笔字",
            artist = "独居人",
            url = "https://cdn1.suno.ai/29b7be07-922c-4aac-a0a6-a68acfe58d18.mp3",
            pic = R.drawable.ic_song_music_9,
            lrc = "music_9.lrc",
            songId = "9"
        ),
        SongList(
            title = "二十七楼",
            artist = "独居人",
            url = "https://cdn1.suno.ai/5f10aeb8-5840-4d87-9978-ef0d511bcef0.mp3",
            pic = R.drawable.ic_song_music_10,
            lrc = "music_10.lrc",
            songId = "10"
        )
    )

    /**
     * The result holds only localSongList songs; a collected song whose songId is not among them
     * is not added and only sets isLikeSelected on matches.
     */
    fun loadMergedSongList(callBack: (List<SongList>) -> Unit) {
        // Launched with viewModelScope's default context rather than the IO dispatcher that
        // execute uses.
        viewModelScope.launch {
            val musicSongEntities = songDao.getMusicCollectSongLists()
            // A null result from the DAO leaves every isLikeSelected false.
            val collectedSongList = musicSongEntities?.map {
                // Of these mapped objects, only songId is compared later. pic.toInt() throws
                // NumberFormatException if the stored text is not a number.
                SongList(
                    title = it.title,
                    artist = it.artist,
                    url = it.url,
                    pic = it.pic.toInt(),
                    lrc = it.lrc,
                    songId = it.songId,
                    localPath = it.localPath,
                    isLikeSelected = true
                )
            }

            // Example: if the DAO returns entries with songIds "2" and "42", song "2" ends with
            // isLikeSelected true. The other nine catalogue songs end with it false.
            val mergedList = mutableListOf<SongList>()
            // addAll copies references, so setting isLikeSelected below also changes the items
            // inside localSongList.
            mergedList.addAll(localSongList)

            // 设置 isLikeSelected 状态
            mergedList.forEach { song ->
                song.isLikeSelected = collectedSongList?.any { it.songId == song.songId } == true
            }

            // callBack receives the list instance built here, on the main thread.
            withContext(Dispatchers.Main) {
                callBack(mergedList)
            }
        }
    }
}
