/*
 * Holds observable state for a playlist detail screen: the current SongList and a count, both
 * initially unset.
 */
package com.fenrizo.kgdq.module.fragment.home

import androidx.lifecycle.MutableLiveData
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.module.base.BaseViewModel

class PlaylistDetailViewModel: BaseViewModel() {

    var currentSong : MutableLiveData<SongList> = MutableLiveData<SongList>()

    var count : MutableLiveData<Int> = MutableLiveData<Int>()
}
