/*
 * Shows the song list as a two-column grid of cards, where tapping a card opens
 * PlaylistDetailActivity for that song. On view creation the grid is set up, then the merged list
 * from the view model is copied into allSongs and the adapter, and the refresh view reorders
 * allSongs at random and shows the new order. A MyCollectSongEvent, taken on the main thread,
 * clears the like flag on matching cards and on playVm when one is the current song.
 */
package com.fenrizo.kgdq.module.fragment.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.data.event.MyCollectSongEvent
import com.fenrizo.kgdq.databinding.FragmentSongListBinding
import com.fenrizo.kgdq.databinding.ItemMusicCardBinding
import com.fenrizo.kgdq.module.activty.home.PlaylistDetailActivity
import com.fenrizo.kgdq.module.base.BaseFragment
import com.fenrizo.kgdq.ui.widget.GridSpaceItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Collections

/**
 * 类型：音乐列表
 */
class SongListFragment : BaseFragment<FragmentSongListBinding, HomeViewModel>() {


    companion object {
        fun newInstance() = SongListFragment()
    }

    /**
     * Created lazily inside initRecyclerView, so it starts with whatever allSongs holds then; the
     * loaded list replaces it afterwards.
     */
    val songItemAdapter: BaseQuickAdapter<SongList, BaseDataBindingHolder<ItemMusicCardBinding>> by lazy {
        object : BaseQuickAdapter<SongList, BaseDataBindingHolder<ItemMusicCardBinding>>(R.layout.item_music_card) {
            override fun convert(holder: BaseDataBindingHolder<ItemMusicCardBinding>, item: SongList) {
                val binding = holder.dataBinding ?: return
                binding.viewModel = item
                binding.executePendingBindings()
            }
        }.apply {
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as SongList
                PlaylistDetailActivity.startActivity(requireActivity(),item)
            }

            // Set after the click listener, but either order works since both only configure the
            // adapter.
            setList(mViewModel.allSongs)
        }

    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()
        // The grid is attached before loading, so the callback's setList updates a list that is
        // already visible.
        mViewModel.loadMergedSongList { mergedSongList ->
            LogUtils.e("mergedSongList -----")
            mViewModel.allSongs.clear()
            mViewModel.allSongs.addAll(mergedSongList)
            songItemAdapter.setList(mergedSongList)
        }

        // Shuffles the view model's list in place, so the new order stays in allSongs for any
        // later reader, not just this adapter.
        mViewBinding.refresh.setOnClickListener {
            // 随机打乱列表
            Collections.shuffle(mViewModel.allSongs)
            // 更新适配器数据
            songItemAdapter.setList(mViewModel.allSongs)
        }
    }

    private fun initRecyclerView() {
        mViewBinding.songItemRecyclerView.apply {
            // The span count of 2 here and the first argument of the decoration below are both 2;
            // changing the column count means changing both.
            layoutManager = GridLayoutManager(requireContext(), 2)
            addItemDecoration(GridSpaceItemDecoration(2, 10, false))
            adapter = songItemAdapter
        }
    }
    // 重写 isNeedRegisterEventBus 方法来启用事件总线
    override fun isNeedRegisterEventBus(): Boolean = true
    // 使用@Subscribe注解来接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMyCollectSongEvent(event: MyCollectSongEvent) {
        val currentSongList = event.songList
        if (currentSongList.isNullOrEmpty()) return
        LogUtils.e("onPlaySongEvent$currentSongList")
        // A null or empty event list returns above; here songIds map to songs, and a repeated id
        // keeps its last entry.
        val songMap = currentSongList.associateBy { it.songId }
        // Only cards whose songId appears in the event are cleared and redrawn;
        // playVm.setLike(false) is called only when that song is the one currently playing.
        songItemAdapter.data.forEachIndexed { index, songItem ->
            val matchedSong = songMap[songItem.songId]
            matchedSong?.let { song ->
                if (song.songId == playVm.currentSong.value?.songId)
                    playVm.setLike(false)
                songItem.isLikeSelected = false
                songItemAdapter.notifyItemChanged(index)
            }
        }
    }


}
