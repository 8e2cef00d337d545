/*
 * Loads recorded works as SongList items, flagging each as liked when its songId is among the
 * collected songs, and deletes chosen works by turning them back into record entities.
 */
package com.fenrizo.kgdq.module.activty.home

import androidx.lifecycle.viewModelScope
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.module.base.BaseViewModel
import com.fenrizo.kgdq.room.MusicRecordEntity
import com.fenrizo.kgdq.room.MusicRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MyWorksListViewModel : BaseViewModel() {
    var songList = ArrayList<SongList>()

    fun getWorkSongsList(callBack: (List<SongList>) -> Unit) {
        viewModelScope.launch {
            // Collected (liked) songs
            val collectSongLists = MusicRepository.getMusicSongDao().getMusicCollectSongLists()?.map {
                SongList(it.title, it.artist, it.url, it.pic.toInt(), it.lrc, it.songId, it.localPath, true)
            }

            // All recorded works
            val allSongLists = MusicRepository.getMusicRecordDao().getMusicRecordLists().first()?.map {
                SongList(it.title, it.artist, it.url, it.pic.toInt(), it.lrc, it.songId, it.localPath)
            }

            allSongLists?.forEach { song ->
                song.isLikeSelected = collectSongLists?.any { it.songId == song.songId } == true
            }

            // If the record query yields null, the callback is never invoked.
            allSongLists?.let { callBack(it) }
        }
    }

    fun deleteSelectedSongs(selectedSongs: List<SongList>) {
        execute {
            val records = selectedSongs.map {
                // pic goes back to a string, reversing the toInt() done when loading.
                MusicRecordEntity(it.localPath, it.title, it.artist, it.url, it.pic.toString(), it.lrc, it.songId)
            }
            MusicRepository.getMusicRecordDao().deleteMusicRecordList(records)
        }
    }
}
