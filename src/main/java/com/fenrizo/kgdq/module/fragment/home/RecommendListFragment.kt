/*
 * Shows one song list twice, as a horizontal card strip and a vertical list, and links both to a
 * shared play view model. A tap either toggles the song last started from this screen or loads the
 * whole list into the player and starts the tapped song, with curIndex recording which position
 * that was. Observers on the playing state, the current song and the other song copy play and like
 * flags back into the list items and redraw the affected rows. When the merged list finishes
 * loading, it replaces the shared list, fills both adapters and starts the first song. A collect
 * event clears the like flags of the songs it names.
 */
package com.fenrizo.kgdq.module.fragment.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.adpater.RecommendHeaderAdapter
import com.fenrizo.kgdq.adpater.SongListAdapter
import com.fenrizo.kgdq.data.event.MyCollectSongEvent
import com.fenrizo.kgdq.databinding.FragmentRecommendListBinding
import com.fenrizo.kgdq.module.activty.sing.LrcFullActivity
import com.fenrizo.kgdq.module.base.BaseFragment
import com.fenrizo.kgdq.ui.widget.SpaceItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendListFragment : BaseFragment<FragmentRecommendListBinding, HomeViewModel>() {

    companion object {
        fun newInstance(): RecommendListFragment = RecommendListFragment()
    }

    // 卡片头适配器
    private val songCardAdapter: RecommendHeaderAdapter by lazy {
        // Built lazily from mViewModel.allSongs, so it first shows whatever that list holds when
        // the recycler view is set up; the load callback later replaces the rows with setList.
        RecommendHeaderAdapter().apply {
            setList(mViewModel.allSongs)
            setOnItemClickListener { _, _, position ->
                val song = getItem(position)
                // Tapping the position last started only pauses or resumes. Any other position
                // reloads the full list into the player before playing, so the player's queue
                // follows this screen's order.
                if (position == curIndex) {
                    playVm.togglePlay()
                } else {
                    playVm.setSongList(mViewModel.allSongs)
                    playVm.playSong(song)
                    curIndex = position
                }
            }
        }
    }

    // 列表适配器
    private val songListAdapter: SongListAdapter by lazy {
        SongListAdapter().apply {
            setDiffNewData(mViewModel.allSongs)
            setOnItemClickListener { _, _, position ->
                LogUtils.e("isPlaying ----- ")
                val song = getItem(position)
                if (position == curIndex) {
                    playVm.togglePlay()
                } else {
                    playVm.setSongList(mViewModel.allSongs)
                    playVm.playSong(song)
                    curIndex = position
                }
            }
            // Child views handle three actions: the play button behaves like a row tap, the like
            // button toggles the collect state, and the sing button opens the lyric screen.
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.ivPlay -> {
                        if (position == curIndex) {
                            playVm.togglePlay()
                        } else {
                            playVm.setSongList(mViewModel.allSongs)
                            playVm.playSong(item)
                            curIndex = position
                        }
                    }
                    R.id.ivLike -> {
                        // The flag is flipped on the item first and then routed to the player.
                        // setLike is used when this is the song now playing and setOtherLike for
                        // any other song. The row is then redrawn and the change is passed to
                        // toggleCollect.
                        item.isLikeSelected = !item.isLikeSelected
                        val curSong = playVm.currentSong.value
                        if (curSong?.songId == item.songId) {
                            playVm.setLike(item.isLikeSelected)
                        } else {
                            playVm.setOtherLike(item)
                        }
                        notifyItemChanged(position)
                        mViewModel.toggleCollect(item, item.isLikeSelected)
                    }
                    R.id.tv_goSing -> {
                        // 设置未播放并且进度为0
                        playVm.player.pause()
                        playVm.player.seekTo(0)
                        // Runs after the seek so the shown progress reflects position 0 before the
                        // sing screen opens for this item.
                        playVm.updateProgress()
                        LrcFullActivity.startActivity(requireActivity(), item)
                    }
                }
            }
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Needed so LiveData used in the layout's binding expressions updates with this fragment's
        // lifecycle.
        mViewBinding.lifecycleOwner = this
        initRecyclerView()
        // 监听播放状态
        playVm.isPlaying.observe(this) { isPlaying ->
            val currentSong = playVm.currentSong.value
            LogUtils.e("isPlaying ----- ${isPlaying}")
            // Each selected row other than the current song is cleared, and the current song's row
            // takes isPlaying. For example, if B starts while A's row is selected, A is cleared
            // and redrawn and B is set to true.
            songListAdapter.data.forEachIndexed { index, song ->
                // 清除非当前歌曲的选中状态
                if (song.isSelected && song.songId != currentSong?.songId) {
                    song.isSelected = false
                    songListAdapter.notifyItemChanged(index)
                }
                // 更新播放状态
                if (song.songId == currentSong?.songId) {
                    song.isSelected = isPlaying
                    songListAdapter.notifyItemChanged(index)
                }
            }
        }
        // 当前歌曲
        playVm.currentSong.observe(this) { currentSong ->
            LogUtils.e("currentSong ----- ${currentSong}")
            // 遍历适配器中的所有歌曲，更新对应歌曲的收藏状态
            songListAdapter.data.forEachIndexed { index, song ->
                if (song.songId == currentSong?.songId) {
                    song.isLikeSelected = currentSong.isLikeSelected
                    songListAdapter.notifyItemChanged(index)
                }
            }
        }

        // 其他歌曲
        playVm.otherSong.observe(this) { otherSong ->
            LogUtils.e("otherSong ----- ${otherSong}")
            // 遍历适配器中的所有歌曲，更新对应歌曲的收藏状态
            songListAdapter.data.forEachIndexed { index, song ->
                if (song.songId == otherSong?.songId) {
                    song.isLikeSelected = otherSong.isLikeSelected
                    songListAdapter.notifyItemChanged(index)
                }
            }
        }

        // 加载歌单
        mViewModel.loadMergedSongList { mergedSongs ->
            LogUtils.e("mergedSongList -----")
            // The shared list is refilled in place rather than reassigned, because the click
            // handlers of both adapters read mViewModel.allSongs when they set the player queue.
            mViewModel.allSongs.clear()
            mViewModel.allSongs.addAll(mergedSongs)
            playVm.setSongList(mergedSongs)  // 设置播放列表
            playVm.playSong(mergedSongs.first())  // 直接播放第一首
            // Set to 0 to match the song just started, so a later tap on the first row toggles it
            // instead of restarting it.
            curIndex = 0
            songCardAdapter.setList(mergedSongs)
            songListAdapter.setList(mergedSongs)
        }
    }


    private fun initRecyclerView() {
        mViewBinding.songCardRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(10, LinearLayoutManager.HORIZONTAL)) // 水平间距 水平
            adapter = songCardAdapter
        }
        mViewBinding.songListRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SpaceItemDecoration(10, LinearLayoutManager.VERTICAL)) // 垂直间距 垂直
            adapter = songListAdapter

        }
    }

    /**
     * Runs on the main thread because it changes adapter items and notifies rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMyCollectSongEvent(event: MyCollectSongEvent) {
        val songServers = event.songList
        if (songServers.isNullOrEmpty()) return
        LogUtils.e("onPlaySongEvent${songServers}")
        // 提前构建歌曲ID的哈希表，提升查找效率
        val songIdMap = songServers.associateBy { it.songId }
        songListAdapter.data.forEachIndexed { index, song ->
            val targetSong = songIdMap[song.songId]
            if (targetSong != null) {
                if (song.songId == playVm.currentSong.value?.songId) {
                    playVm.setLike(false)
                }
                song.isLikeSelected = false
                songListAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Shared by both adapters, which show the same list, so a tap in either compares against the
     * position last played from this screen: 0 once the loaded list starts its first song, and -1
     * before that.
     */
    private var curIndex = -1

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun isNeedRegisterEventBus(): Boolean {
        return true
    }

}
