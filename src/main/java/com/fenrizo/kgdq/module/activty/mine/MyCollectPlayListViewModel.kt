/*
 * Turns the collected songs stored in the Room DAO into SongList items, and turns chosen SongList
 * items back into MusicSongEntity rows to delete them. Reads go through BaseViewModel's execute
 * and hand their result to a callback. Deletes run in viewModelScope and report nothing back.
 */
package com.fenrizo.kgdq.module.activty.mine

import androidx.lifecycle.viewModelScope
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.module.base.BaseViewModel
import com.fenrizo.kgdq.room.MusicRepository
import com.fenrizo.kgdq.room.MusicSongEntity
import kotlinx.coroutines.launch

class MyCollectPlayListViewModel : BaseViewModel() {

    val songList = arrayListOf<SongList>()
    fun getMusicCollectSongLists(callBack: ((List<SongList>) -> Unit)) {
        execute {
            MusicRepository.getMusicSongDao().getMusicCollectSongLists()
        }.onSuccess {
            // If the DAO returns null, the callback is never called.
            it?.apply {
                // Each entity's pic string is turned into an Int with toInt, which throws on text
                // that is not a number. deleteSelectedSongs turns it back with toString, so the
                // two mappings mirror each other.
                val collection = it.map { song ->
                    SongList(
                        song.title,
                        song.artist,
                        song.url,
                        song.pic.toInt(),
                        song.lrc,
                        song.songId,
                        song.localPath,
                        true
                    )
                }
                callBack(collection)
            }
        }
    }

    // 批量删除已选歌曲
    fun deleteSelectedSongs(selectedSongs: List<SongList>) {

        viewModelScope.launch {
            val list = selectedSongs.map { song ->
                MusicSongEntity(
                    song.localPath, song.title, song.artist, song.url, song.pic.toString(), song.lrc, song.songId
                )
            }
            // Nothing signals when the delete finishes, so a caller that wants fresh data must
            // reload it.
            MusicRepository.getMusicSongDao().deleteMusicSongList(list)
        }

    }
}
