/*
 * Holds screen state for SingingDetailsActivity, which reads songTitle's current value and artist
 * once while building its views rather than observing them.
 */
package com.fenrizo.kgdq.module.activty.sing

import androidx.lifecycle.MutableLiveData
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.module.base.BaseViewModel

class SingingDetailsViewModel : BaseViewModel() {
    var songTitle = MutableLiveData<String>("")
    val artist = "锦零"
    val lyrics = listOf(
        "我学你 填着宋词强说烦恼",
        "其实那 写给你的情书",
        "神韵仿的是李清照",
        "风雨如 如今人不再年少",
        "少年郎 你在我梦里萦绕",
        "甜甜的 轻轻的 飘渺的不见了",
        "时间仿佛 把我丢在",
        "某一个角落 还不给光照",
        "我打碎了夕阳 和比李白诗与光",
        "有酒不提自量 花间也不能所想",
        "只管何其睡醉了 你是否也和我一样"
    )
    var currentSong = MutableLiveData<SongList>()
    /**
     * Starts as false rather than null, so reading its value gives a Boolean before anything is
     * posted.
     */
    var isCompleteRecord = MutableLiveData(false)
}
