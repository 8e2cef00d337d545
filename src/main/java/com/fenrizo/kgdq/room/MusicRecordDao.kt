/*
 * Room access for download records: a Flow of all rows, newest downloadTime first, which re-emits
 * on table changes, plus suspend insert, delete and clear.
 */
package com.fenrizo.kgdq.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface MusicRecordDao {
    //查询全部列表
    @Query("SELECT * FROM MusicRecordEntity  ORDER BY downloadTime DESC ")
    fun getMusicRecordLists(): Flow<List<MusicRecordEntity>?>

    /**
     * 添加到列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMusicRecord(cache: MusicRecordEntity): Long

    /**
     * REPLACE makes a record with an existing localPath overwrite that row rather than fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMusicRecordList(entities: List<MusicRecordEntity>): List<Long>


    @Delete
    suspend fun deleteMusicRecord(entity: MusicRecordEntity): Int
    @Delete
    suspend fun deleteMusicRecordList(entities:  List<MusicRecordEntity>): Int

    @Query("DELETE FROM MusicRecordEntity")
    suspend fun deleteAllMusicRecords(): Int

}
