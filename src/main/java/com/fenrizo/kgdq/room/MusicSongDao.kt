/*
 * Stores songs in tab_music_song, one row per song_id, with the collect and download flags kept as
 * the strings "1" and "0". The plain queries read rows, insert with conflicts ignored, delete rows
 * and set one flag. The toggle methods combine these in a transaction: they insert the given
 * entity when no row exists, otherwise set the flag, or delete the row once both flags would be
 * "0".
 */
package com.fenrizo.kgdq.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface MusicSongDao {
    @Query("SELECT * FROM tab_music_song")
    suspend fun getMusicSongLists(): List<MusicSongEntity>

    /**
     * Room re-emits the list whenever the table changes, and rowid DESC puts the most recently
     * inserted rows first.
     */
    @Query("SELECT * FROM tab_music_song WHERE is_collect = '1' ORDER BY rowid DESC")
    fun getMusicCollectSongListsByFlow(): Flow<List<MusicSongEntity>>

    @Query("SELECT * FROM tab_music_song WHERE is_collect = '1' ORDER BY rowid DESC ")
    suspend fun getMusicCollectSongLists(): List<MusicSongEntity>

    /**
     * Returns null when the row is missing or its download flag is not "1".
     */
    @Query("SELECT * FROM tab_music_song WHERE is_download = '1'and song_id=:songId")
    suspend fun getMusicDownloadSongBySongId(songId: String): MusicSongEntity?

    @Query("SELECT * FROM tab_music_song WHERE song_id = :songId")
    suspend fun getMusicSongListBySongId(songId: String): MusicSongEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMusicSong(cache: MusicSongEntity): Long

    /**
     * IGNORE leaves an existing row with the same song_id untouched.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMusicSongList(entity: MusicSongEntity)

    @Delete(entity = MusicSongEntity::class)
    suspend fun deleteMusicSong(entity: MusicSongEntity): Int

    @Delete(entity = MusicSongEntity::class)
    suspend fun deleteMusicSongList(entities: List<MusicSongEntity>): Int

    @Query("DELETE FROM tab_music_song WHERE song_id =:songId")
    suspend fun deleteSongBySongId(songId: String): Int

    @Query("UPDATE tab_music_song SET is_collect = :isCollect WHERE song_id =:songId")
    suspend fun updateCollectStatus(songId: String, isCollect: String): Int

    @Query("UPDATE tab_music_song SET is_download = :isDownload WHERE song_id =:songId")
    suspend fun updateDownloadStatus(songId: String, isDownload: String): Int

    /**
     * The lookup and the following insert, update or delete run in one transaction.
     */
    @Transaction
    suspend fun toggleCollect(cache: MusicSongEntity, isCollect: Boolean) {
        val songId = cache.songId
        val songFind = getMusicSongListBySongId(songId)
        if (songFind == null) {
            insertMusicSong(cache)
        } else {
            // For example, if the row has is_download "1" and isCollect is false, only is_collect
            // becomes "0". If is_download is "0", the row is deleted instead.
            val collectStatus = if (isCollect) "1" else "0"
            val downloadStatus = songFind.isDownload
            // Neither collected nor downloaded any more: drop the row
            if (collectStatus == "0" && downloadStatus == "0") {
                deleteSongBySongId(songFind.songId)
            } else {
                updateCollectStatus(songFind.songId, collectStatus)
            }
        }
    }

    @Transaction
    suspend fun toggleDownload(cache: MusicSongEntity, isDownload: Boolean) {
        val songId = cache.songId
        val songFind = getMusicSongListBySongId(songId)
        if (songFind == null) {
            insertMusicSong(cache)
        } else {
            // This mirrors toggleCollect: the stored is_collect decides whether clearing the
            // download flag deletes the row or only updates it.
            val downloadStatus = if (isDownload) "1" else "0"
            val collectStatus = songFind.isCollect
            // Neither downloaded nor collected any more: drop the row
            if (downloadStatus == "0" && collectStatus == "0") {
                deleteSongBySongId(songFind.songId)
            } else {
                updateDownloadStatus(songFind.songId, downloadStatus)
            }
        }
    }
}
