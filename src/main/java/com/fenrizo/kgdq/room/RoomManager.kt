package com.fenrizo.kgdq.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.fenrizo.kgdq.app.MyApplication

@Database(entities = [MusicSongEntity::class, MusicRecordEntity::class], version = 1, exportSchema = false)
abstract class RoomManager : RoomDatabase() {
    abstract fun getMusicRecordDao(): MusicRecordDao
    abstract fun getMusicSongDao(): MusicSongDao

    companion object {
        @Volatile
        private var instance: RoomManager? = null
        fun getInstance(): RoomManager {
            return instance ?: synchronized(this) {
                // Any version bump without a migration drops and recreates the tables, losing
                // every collected and downloaded song. A thread that waited for the lock finds the
                // instance already built.
                instance ?: Room.databaseBuilder(
                    MyApplication.getInstance(),
                    RoomManager::class.java,
                    "music_data_db"
                ).fallbackToDestructiveMigration().build() .apply { instance = this }

            }
        }
    }
}
