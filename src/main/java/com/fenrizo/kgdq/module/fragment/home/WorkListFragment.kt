/*
 * Lists the songs from the view model's played records, each with a like toggle, and keeps those
 * likes in step with the shared player state. A tap on a row's favorite icon flips the song's
 * flag, tells playVm and refreshes the row. playVm's currentSong and otherSong observers write
 * like state back into rows with the same songId. A collect event clears likes for the songs it
 * carries. onFragmentCreated attaches the adapter before it observes and loads the list, so the
 * first result lands in the attached adapter.
 */
package com.fenrizo.kgdq.module.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.data.event.MyCollectSongEvent
import com.fenrizo.kgdq.databinding.FragmentPlaylistDetailBinding
import com.fenrizo.kgdq.databinding.ItemWorkListSongBinding
import com.fenrizo.kgdq.module.base.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkListFragment : BaseFragment<FragmentPlaylistDetailBinding, WorklistViewModel>() {

    companion object {
        fun newInstance() = WorkListFragment()
    }

    /**
     * Built lazily because the empty view inflates with requireContext, so the first access must
     * come after the fragment is attached, as initRecyclerView does.
     */
    val songAdapter by lazy {
        object :
            BaseQuickAdapter<SongList, BaseDataBindingHolder<ItemWorkListSongBinding>>(R.layout.item_work_list_song) {
            init {
                addChildClickViewIds(R.id.ivFavorite)
            }

            override fun convert(holder: BaseDataBindingHolder<ItemWorkListSongBinding>, item: SongList) {
                holder.dataBinding?.run {
                    viewModel = item
                    executePendingBindings()
                    ivFavorite.setOnClickListener {
                        // The flag is flipped on the adapter's own item object, so the data list
                        // holds the new state without a reload.
                        item.isLikeSelected = !item.isLikeSelected

                        // The playing song goes through setLike and any other song through
                        // setOtherLike; the observers in initObserve then copy the result into
                        // every row with that songId.
                        if (playVm.currentSong.value?.songId == item.songId) {
                            playVm.setLike(item.isLikeSelected)
                        } else {
                            playVm.setOtherLike(item)
                        }
                        holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
                        mViewModel.toggleCollect(item, item.isLikeSelected)
                    }
                }

            }

        }.apply {
            setList(emptyList())
            setEmptyView(LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty_works_view, null))
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this

        initRecyclerView()
        initViews()
        initObserve()
        mViewBinding.moreBtn.setOnClickListener {
            // Shuffles a copy, then setList swaps the whole list in, so the adapter never sees its
            // data reordered in place.
            val mutableList = songAdapter.data.toMutableList()
            mutableList.shuffle()
            songAdapter.setList(mutableList)
        }


    }

    private fun initViews() {
        mViewBinding.btnPlayAll.setOnClickListener {

        }
    }

    private fun initRecyclerView() {
        mViewBinding.rvSongList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = songAdapter
        }
    }

    private fun initObserve() {
        // Registered before getWorkSongsList so the first loaded list is not missed.
        mViewModel.songList.observe(this) {
            LogUtils.e("initObserve: $it")
            songAdapter.setList(it)
        }
        mViewModel.getWorkSongsList()
        playVm.currentSong.observe(this) {
            LogUtils.e("currentSong ----- $it")
            // Matches by songId rather than position, so a song listed twice has both rows
            // updated.
            songAdapter.data.forEachIndexed { index, item ->
                if (item.songId == it?.songId) {
                    item.isLikeSelected = it.isLikeSelected
                    songAdapter.notifyItemChanged(index)
                }
            }
        }
        playVm.otherSong.observe(this) {
            LogUtils.e("otherSong ----- $it")
            songAdapter.data.forEachIndexed { index, item ->
                if (item.songId == it?.songId) {
                    item.isLikeSelected = it.isLikeSelected
                    songAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun isNeedRegisterEventBus() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMyCollectSongEvent(event: MyCollectSongEvent) {
        val songList = event.songList
        // A null or empty event changes nothing.
        if (!songList.isNullOrEmpty()) {
            LogUtils.e("onPlaySongEvent$songList")
            // Keying by songId makes each row's check a map lookup; any row found is unliked, and
            // playVm is told too when that row is the current song.
            val songListMap = songList.associateBy { it.songId }
            songAdapter.data.forEachIndexed { index, song ->
                if (songListMap[song.songId] != null) {
                    if (song.songId == playVm.currentSong.value?.songId) {
                        playVm.setLike(false)
                    }
                    song.isLikeSelected = false
                    songAdapter.notifyItemChanged(index)
                }
            }
        }
    }

}
