/*
 * Static helpers over the Room database: addMusicList inserts one record on the IO dispatcher, and
 * the getters return DAOs from the RoomManager singleton.
 */
package com.fenrizo.kgdq.room

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MusicRepository {
    companion object {

        suspend fun addMusicList(musicRecordEntity: MusicRecordEntity): Unit = withContext(Dispatchers.IO){
            getMusicRecordDao().insertMusicRecord(musicRecordEntity)
        }



        fun getMusicRecordDao(): MusicRecordDao {
            return RoomManager.getInstance().getMusicRecordDao()
        }
        fun getMusicSongDao(): MusicSongDao {
            return RoomManager.getInstance().getMusicSongDao()
        }

    }

}
