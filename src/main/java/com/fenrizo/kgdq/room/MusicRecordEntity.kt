/*
 * Room row for one downloaded song, keyed by local path. downloadTime defaults to creation time
 * and orders the list.
 */
package com.fenrizo.kgdq.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MusicRecordEntity(
    @PrimaryKey
    val localPath: String,     // 本地路径
    val title: String,
    val artist: String,
    val url: String,
    val pic: String,
    val lrc: String,
    var songId: String,

    val downloadTime: Long = System.currentTimeMillis()
)
