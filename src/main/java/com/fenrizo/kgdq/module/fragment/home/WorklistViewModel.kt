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
    private val songDao1: MusicSongDao = MusicRepository.getMusicSongDao()
    var currentSong = MutableLiveData<SongList>()

    fun getWorkSongsList() {
        viewModelScope.launch {
            // Mark each played record as liked when it is among the collected songs
            MusicRepository.getMusicRecordDao().getMusicRecordLists().collectLatest { problemList ->
                // Read again on every record emission, so likes changed since the last one count.
                val musicCollectSongLists = songDao1.getMusicCollectSongLists()
                val songList1 = musicCollectSongLists?.map {
                    // pic must hold an integer string, since toInt() throws otherwise.
                    SongList(it.title, it.artist, it.url, it.pic.toInt(), it.lrc, it.songId, it.localPath, true)
                }
                val songList2 = problemList?.map {
                    SongList(it.title, it.artist, it.url, it.pic.toInt(), it.lrc, it.songId)
                }
                val arrayList = ArrayList<SongList>()
                songList2?.run {
                    arrayList.addAll(this)
                }
                arrayList.forEach { s ->
                    val any = songList1?.any { s1 -> s1.songId == s.songId }
                    // A null collected list makes any null, leaving the song unliked.
                    s.isLikeSelected = any == true
                }
                songList.value = arrayList
            }
        }
    }
}
