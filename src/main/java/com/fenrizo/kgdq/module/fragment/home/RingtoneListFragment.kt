/*
 * Shows one song list in two vertical RecyclerViews, a like list and a hot list, each driven by
 * its own lazily built adapter whose rows have a ringtone button. When the view is created, the
 * lists are wired up first, then the view model's merged song list is loaded and copied into
 * allSongs and both adapters. Tapping a row's ivRingsSet button passes that row's song to
 * PopUtils.showRingsTonePop. MyCollectSongEvent deliveries, taken on the main thread, clear the
 * like flag on matching rows in both lists, and also on playVm when a match is the current song.
 */
package com.fenrizo.kgdq.module.fragment.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.data.event.MyCollectSongEvent
import com.fenrizo.kgdq.databinding.FragmentRingToneListBinding
import com.fenrizo.kgdq.databinding.ItemRingsToneListBinding
import com.fenrizo.kgdq.module.base.BaseFragment
import com.fenrizo.kgdq.ui.widget.SpaceItemDecoration
import com.fenrizo.kgdq.util.PopUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 类型：音乐列表
 */
class RingtoneListFragment : BaseFragment<FragmentRingToneListBinding, HomeViewModel>() {

    companion object {
        fun newInstance() = RingtoneListFragment()
    }

    /**
     * Built on first access, which is inside initRecyclerView, so its starting rows are whatever
     * mViewModel.allSongs holds at that moment; the loaded list replaces them later.
     */
    val likeItemAdapter: BaseQuickAdapter<SongList, BaseDataBindingHolder<ItemRingsToneListBinding>> by lazy {
        object : BaseQuickAdapter<SongList, BaseDataBindingHolder<ItemRingsToneListBinding>>(
            R.layout.item_rings_tone_list
        ) {
            init {
                // Only ids registered here reach setOnItemChildClickListener, so a new tappable
                // view in the row must be added here too.
                addChildClickViewIds(R.id.ivRingsSet)
            }

            override fun convert(
                holder: BaseDataBindingHolder<ItemRingsToneListBinding>,
                item: SongList
            ) {
                // A holder without data binding is left unbound rather than failing.
                val binding = holder.dataBinding ?: return
                binding.viewModel = item
                // Binds immediately so a recycled row never shows the previous song for a frame.
                binding.executePendingBindings()
            }
        }.apply {
            setList(mViewModel.allSongs)
            // Only ivRingsSet is handled; taps on other registered child ids fall through the when
            // and do nothing.
            setOnItemChildClickListener { adapter, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.ivRingsSet -> {
                        LogUtils.e("currentSong -----ivRingsSet $item")
                        PopUtils.showRingsTonePop(requireContext(), item)
                    }

                }
            }
        }

    }
    /**
     * Same row layout and ringtone action as likeItemAdapter, but kept as a separate instance
     * because one adapter cannot back two RecyclerViews.
     */
    val hotItemAdapter: BaseQuickAdapter<SongList, BaseDataBindingHolder<ItemRingsToneListBinding>> by lazy {
        object : BaseQuickAdapter<SongList, BaseDataBindingHolder<ItemRingsToneListBinding>>(
            R.layout.item_rings_tone_list
        ) {
            init {
                addChildClickViewIds(R.id.ivRingsSet)
            }

            override fun convert(
                holder: BaseDataBindingHolder<ItemRingsToneListBinding>,
                item: SongList
            ) {
                val binding = holder.dataBinding ?: return
                binding.viewModel = item
                binding.executePendingBindings()
            }
        }.apply {
            setList(mViewModel.allSongs)
            setOnItemChildClickListener { adapter, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.ivRingsSet -> {
                        PopUtils.showRingsTonePop(requireContext(), item)
                    }

                }
            }
        }

    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // Runs before the load so the adapters exist and are attached when the callback calls
        // setList on them.
        initRecyclerView()
        mViewModel.loadMergedSongList { mergedSongList ->
            LogUtils.e("mergedSongList -----")
            // allSongs is refilled first so later reads of the view model see the same songs that
            // the two lists show.
            mViewModel.allSongs.clear()
            mViewModel.allSongs.addAll(mergedSongList)
            hotItemAdapter.setList(mergedSongList)
            likeItemAdapter.setList(mergedSongList)
        }


    }

    private fun initRecyclerView() {
        mViewBinding.apply {
            // 设置Likeadapter
            likeListRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                // Each call adds another decoration, so this setup must run once per created view
                // or the spacing would stack.
                addItemDecoration(SpaceItemDecoration(10, RecyclerView.VERTICAL))
                adapter = likeItemAdapter
            }
            // 设置Hotadapter
            hotListRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                addItemDecoration(SpaceItemDecoration(10, RecyclerView.VERTICAL))
                adapter = hotItemAdapter
            }
        }


    }
    // 重写 isNeedRegisterEventBus 方法来启用事件总线
    override fun isNeedRegisterEventBus(): Boolean = true
    // 使用@Subscribe注解来接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMyCollectSongEvent(event: MyCollectSongEvent) {
        // A null or empty list returns at once, leaving every row unchanged.
        val currentSongList = event.songList
        if (currentSongList.isNullOrEmpty()) return
        LogUtils.e("onPlaySongEvent$currentSongList")
        // Maps songId to song, so each row is checked in constant time; if songIds repeat in the
        // event, the last one wins.
        val songMap = currentSongList.associateBy { it.songId }
        // Example: the event holds ids 3 and 7, and rows 0 and 4 carry ids 7 and 3, so both rows
        // lose their like flag and are redrawn; if id 3 is playing, setLike(false) is also called.
        likeItemAdapter.data.forEachIndexed { index, songItem ->
            val matchedSong = songMap[songItem.songId]
            matchedSong?.let { song ->
                if (song.songId == playVm.currentSong.value?.songId)
                    playVm.setLike(false)
                songItem.isLikeSelected = false
                likeItemAdapter.notifyItemChanged(index)
            }
        }
        // Repeats the pass for the hot list, so a song present in both lists is cleared in each,
        // and setLike(false) can run once per list.
        hotItemAdapter.data.forEachIndexed { index, songItem ->
            val matchedSong = songMap[songItem.songId]
            matchedSong?.let { song ->
                if (song.songId == playVm.currentSong.value?.songId)
                    playVm.setLike(false)
                songItem.isLikeSelected = false
                hotItemAdapter.notifyItemChanged(index)
            }
        }
    }


}
