package com.fenrizo.kgdq.data.event

import com.fenrizo.kgdq.data.SongList

/**
 * 取消收藏的歌曲，其他页面据此清除喜欢状态
 */
class MyCollectSongEvent(val songList: List<SongList>?)
