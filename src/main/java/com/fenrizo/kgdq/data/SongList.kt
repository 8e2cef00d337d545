/*
 * Serializable song record whose two selection flags can change while every other field stays
 * fixed.
 */
package com.fenrizo.kgdq.data

import java.io.Serializable

data class SongList(
    val title: String,
    val artist: String,
    val url: String,
    val pic: Int,
    val lrc: String,
    val songId: String = System.currentTimeMillis().toString(), // 添加唯一ID
    val localPath: String = "",
    var isLikeSelected: Boolean = false,
    var isSelected: Boolean = false
) : Serializable
