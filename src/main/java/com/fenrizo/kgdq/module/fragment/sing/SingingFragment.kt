/*
 * Shows the singing page, where two lists are filled from one merged song list loaded by the view
 * model. The first is a horizontal card list and the second is a vertical list. onFragmentCreated
 * pads the root and binds this page and the view model to the layout. It then attaches both
 * recycler views and asks the view model for the merged list. The callback copies that list into
 * allSongs and hands it to both adapters. Tapping the sing button in either list stops and rewinds
 * the shared player, then opens the full lyrics screen for that song.
 */
package com.fenrizo.kgdq.module.fragment.sing

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.adpater.HotSingCardAdapter
import com.fenrizo.kgdq.adpater.TodaySingListAdapter
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.databinding.FragmentSingingBinding
import com.fenrizo.kgdq.module.activty.home.HistorySearchListActivity
import com.fenrizo.kgdq.module.activty.home.MyWorksSongListActivity
import com.fenrizo.kgdq.module.activty.sing.LrcFullActivity
import com.fenrizo.kgdq.module.base.BaseFragment
import com.fenrizo.kgdq.ui.widget.SpaceItemDecoration

class SingingFragment : BaseFragment<FragmentSingingBinding, SingingViewModel>() {


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // The top padding equals the status bar height, so content starts below the bar, with 15dp
        // on each side.
        mViewBinding.llRoot.setPadding(
            SizeUtils.dp2px(15f),
            BarUtils.getStatusBarHeight(),
            SizeUtils.dp2px(15f),
            0
        )

        // Binding the page lets the layout's click handlers reach goSearch and goMineWorks; the
        // lifecycle owner lets LiveData bound in the layout update.
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel
        mViewBinding.lifecycleOwner = this

        initRecyclerView()
        mViewModel.loadMergedSongList { mergedSongList ->
            LogUtils.e("mergedSongList -----")
            // Clearing first means a repeated callback replaces allSongs instead of appending
            // duplicates; both adapters receive the same list object.
            mViewModel.allSongs.clear()
            mViewModel.allSongs.addAll(mergedSongList)
            hotSingAdapter.setList(mergedSongList)
            todaySingAdapter.setList(mergedSongList)
        }
    }



    /**
     * 热门唱歌列表
     */
    private val hotSingAdapter by lazy {
        HotSingCardAdapter().apply {
            // Only the tv_goSing child id is handled; clicks on other child views do nothing.
            setOnItemChildClickListener { adapter, view, position ->
                val song = adapter.getItem(position) as SongList
                when (view.id) {
                    R.id.tv_goSing -> {
                        // Pausing and seeking to 0 before opening the lyrics screen stops whatever
                        // was playing and leaves it at the start; updateProgress then refreshes
                        // the progress read from the player.
                        playVm.player.pause()
                        playVm.player.seekTo(0)
                        playVm.updateProgress()
                        LrcFullActivity.startActivity(requireActivity(), song)
                    }
                }
            }
        }
    }

    /**
     * 今日创作
     */
    private val todaySingAdapter by lazy {
        TodaySingListAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                val song = adapter.getItem(position) as SongList
                when (view.id) {
                    R.id.tv_goSing -> {
                        playVm.player.pause()
                        playVm.player.seekTo(0)
                        playVm.updateProgress()
                        LrcFullActivity.startActivity(requireActivity(), song)
                    }
                }
            }
        }
    }

    /**
     * 热门唱歌列表 横向
     */
    private fun initRecyclerView() {
        mViewBinding.hotSingRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // Both lists use the same spacing value of 10, each along its own scroll direction.
            addItemDecoration(SpaceItemDecoration(10, LinearLayoutManager.HORIZONTAL))
            adapter = hotSingAdapter
        }

        mViewBinding.todaySingRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SpaceItemDecoration(10, LinearLayoutManager.VERTICAL))
            adapter = todaySingAdapter
        }
    }


    /**
     * 跳转搜索
     */
    fun goSearch(view: View) {
        HistorySearchListActivity.startActivity(requireActivity())
    }

    /**
     * 跳转我的创作列表
     */
    fun goMineWorks(view: View) {
        MyWorksSongListActivity.startActivity(requireActivity())

    }


}
