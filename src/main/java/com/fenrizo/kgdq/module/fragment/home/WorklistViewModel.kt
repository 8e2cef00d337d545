package com.fenrizo.kgdq.module.fragment.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.module.base.BaseViewModel
import com.fenrizo.kgdq.room.MusicRepository
import com.fenrizo.kgdq.room.MusicSongDao
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WorklistViewModel : BaseViewModel() {
    var songList = MutableLiveData<List<SongList>>()
    private val songDao: MusicSongDao = MusicRepository.getMusicSongDao()
    var currentSong = MutableLiveData<SongList>()

    fun getWorkSongsList() {
        viewModelScope.launch {
            // Mark each played record as liked when it is among the collected songs
            MusicRepository.getMusicRecordDao().getMusicRecordLists().collectLatest { records ->
                // Read again on every record emission, so likes changed since the last one count.
                val musicCollectSongLists = songDao.getMusicCollectSongLists()
                val collectedSongs = musicCollectSongLists?.map {
                    // pic must hold an integer string, since toInt() throws otherwise.
                    SongList(it.title, it.artist, it.url, it.pic.toInt(), it.lrc, it.songId, it.localPath, true)
                }
                val workSongs = records?.map {
                    SongList(it.title, it.artist, it.url, it.pic.toInt(), it.lrc, it.songId)
                }
                val arrayList = ArrayList<SongList>()
                workSongs?.run {
                    arrayList.addAll(this)
                }
                arrayList.forEach { song ->
                    val isCollected = collectedSongs?.any { it.songId == song.songId }
                    // A null collected list makes isCollected null, leaving the song unliked.
                    song.isLikeSelected = isCollected == true
                }
                songList.value = arrayList
            }
        }
    }
}
