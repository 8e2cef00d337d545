/*
 * Holds the profile screen's state: a fixed user name and VIP flag, the avatar path set by the
 * fragment, a fixed list of three playlist items, and two LiveData counts. Each get function
 * launches a collector in viewModelScope that keeps its count in step with a Room-backed Flow from
 * MusicRepository until the view model is cleared.
 */
package com.fenrizo.kgdq.module.fragment.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.fenrizo.kgdq.module.base.BaseViewModel
import com.fenrizo.kgdq.room.MusicRepository

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel() {
    // 用户昵称
    val userName = "哈利波特的猫"
    // 是否为会员
    val isVip = true
    // 头像（可用于显示用户头像）
    var avatar = ""
    // 收藏歌曲数量
    val likeCount =MutableLiveData(0)
    // 我的作品（原创歌曲）数量
    val workCount = MutableLiveData(0)

    // 歌单列表，包含歌单名称、数量和封面占位符
    val playlistList = listOf(
        PlaylistItem("我喜欢的音乐", 0, ""),
        PlaylistItem("英文热歌 | 旋律", 0, ""),
        PlaylistItem("古风唯美 | 超好听", 0, "")
    )

    fun getWorkSongsList(){
        LogUtils.e("getWorkSongsList ---数据")
        viewModelScope.launch {
            MusicRepository.getMusicRecordDao().getMusicRecordLists().collectLatest{
                // Each emitted list sets the count to its size, with null counted as 0; for
                // example, a list of 4 records gives 4. viewModelScope runs on the main
                // dispatcher, so setting value directly is allowed.
                workCount.value = it?.size ?: 0
            }
        }
    }

    fun getCollectSongsList(){
        LogUtils.e("getCollectSongsList ---数据")
        viewModelScope.launch {
            MusicRepository.getMusicSongDao().getMusicCollectSongListsByFlow().collectLatest{
                // Same pattern for collected songs, feeding likeCount.
                likeCount.value = it?.size ?: 0
            }
        }
    }
}
