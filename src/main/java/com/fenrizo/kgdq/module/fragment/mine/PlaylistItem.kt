package com.fenrizo.kgdq.module.fragment.mine

/**
 * PlaylistItem 是歌单项的数据类
 * @param name 歌单名称
 * @param count 歌单歌曲数量
 * @param coverUrl 封面URL
 */
data class PlaylistItem(
    val name: String,
    val count: Int,
    val coverUrl: String
)
