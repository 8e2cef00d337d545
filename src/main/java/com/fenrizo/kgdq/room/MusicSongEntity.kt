/*
 * Defines one row per song, keyed by songId. The collect and download flags are strings defaulting
 * to "0", and the DAO's queries compare them against "1" and "0".
 */
package com.fenrizo.kgdq.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tab_music_song")
data class MusicSongEntity(
    val localPath: String = "", // 本地路径
    val title: String,        // 歌曲名
    val artist: String,       // 作者
    val url: String,          // 歌曲播放地址(本地或网络)
    val pic: String,          // 歌曲封面(本地或网络)
    val lrc: String,          // 歌的的歌词
    @PrimaryKey
    @ColumnInfo(name = "song_id")
    val songId: String,      // 歌ID
    @ColumnInfo(name = "is_collect")
    var isCollect: String = "0", //是否收藏状态
    @ColumnInfo(name = "is_download")
    var isDownload: String = "0" //是否下载状态
)
