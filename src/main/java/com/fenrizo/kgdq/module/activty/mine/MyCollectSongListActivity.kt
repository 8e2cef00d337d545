/*
 * Lists the user's collected songs and lets them play, tick and delete them. The view model loads
 * the songs into its shared songList, which backs the adapter; every load, select-all, delete and
 * observer callback changes that list and then refreshes the adapter. Edit mode shows per-row
 * checkboxes, a select-all toggle and a delete button. Deleting tells the view model, removes the
 * rows locally and posts a MyCollectSongEvent. Outside edit mode, tapping play hands the list to
 * playVm and shows the global bottom player, and observers on playVm keep each row's playing and
 * liked state in step.
 */
package com.fenrizo.kgdq.module.activty.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.data.event.MyCollectSongEvent
import com.fenrizo.kgdq.databinding.ActivityPlaylistBinding
import com.fenrizo.kgdq.databinding.ItemCollectPlaylistSongBinding
import com.fenrizo.kgdq.module.base.BaseActivity
import com.fenrizo.kgdq.util.ActivityStarter
import com.fenrizo.kgdq.util.GlobalBottomPlayerManager
import com.fenrizo.kgdq.util.loadFullScreenAds
import org.greenrobot.eventbus.EventBus

class MyCollectSongListActivity : BaseActivity<ActivityPlaylistBinding, MyCollectPlayListViewModel>()  {

    /**
     * Controls three things: the back button's behaviour, whether convert shows each row's
     * checkbox, and whether the isPlaying observer may overwrite isSelected.
     */
    private var isEditMode = false

    companion object {
        fun startActivity(activity: FragmentActivity) {
            ActivityStarter.create(activity)
                .startActivity(MyCollectSongListActivity::class.java)
        }
    }

    var curIndex = -1

    /**
     * The recycler view gets its adapter before the async load, so the load callback only has to
     * replace songList's contents in place and push them to the adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initViews()
        mViewBinding.lifecycleOwner = this
        initRecyclerView()
        mViewModel.getMusicCollectSongLists { //歌曲
            mViewModel.songList.clear()
            mViewModel.songList.addAll(it)
            songAdapter.setList(mViewModel.songList)
        }
        initObserver()
        loadFullScreenAds()

    }

    private fun initViews() {
        mViewBinding.ivBack.setOnClickListener {
            if (isEditMode) {
                switchEditMode(false)
            } else {
                finish()
            }
        }

        mViewBinding.tvEdit.setOnClickListener {
            switchEditMode(!isEditMode)
        }

        mViewBinding.tvSelectAll.setOnClickListener {
            // Acts as a toggle: if every row is ticked, all rows are unticked, otherwise all are
            // ticked. For example, with 1 of 3 rows ticked, all 3 become ticked. On an empty list,
            // all{} is true, so nothing changes and the count stays 0.
            val allSelected = mViewModel.songList.all { it.isSelected }
            mViewModel.songList.forEach { song ->
                song.isSelected = !allSelected
            }
            songAdapter.notifyDataSetChanged()
            updateDeleteText()
        }

        mViewBinding.btnDelete.setOnClickListener {
            // An empty selection stops here with a toast, and nothing is deleted or posted.
            val selectedSongs = mViewModel.songList.filter { it.isSelected }
            if (selectedSongs.isEmpty()) {
                Toast.makeText(this, "请选择歌曲", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The view model is told before the local list shrinks. The same selected songs then
            // go to removeAll, so rows are matched by SongList equality.
            mViewModel.deleteSelectedSongs(selectedSongs)
            mViewModel.songList.removeAll(selectedSongs.toSet())
            songAdapter.setList(mViewModel.songList)
            EventBus.getDefault().post(MyCollectSongEvent(selectedSongs))
            // Leaving edit mode last clears any ticks left over and resets the delete label, which
            // now counts 0.
            switchEditMode(false)
        }
    }

    private fun initRecyclerView() {
        mViewBinding.rvSongList.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvSongList.adapter = songAdapter
    }

    private fun switchEditMode(enable: Boolean) {
        isEditMode = enable
        mViewBinding.tvEdit.text = if (enable) "完成" else "编辑"
        mViewBinding.ivBack.visibility = if (enable) View.GONE else View.VISIBLE
        mViewBinding.tvSelectAll.visibility = if (enable) View.VISIBLE else View.GONE
        mViewBinding.btnDelete.visibility = if (enable) View.VISIBLE else View.GONE

        // Entering or leaving edit mode drops all selections, so the playing marker is not taken
        // for a tick; a full refresh makes each row re-read isEditMode for its checkbox visibility.
        mViewModel.songList.forEach { it.isSelected = false }
        songAdapter.notifyDataSetChanged()
        updateDeleteText()
    }

    private fun updateDeleteText() {
        // Counts ticked rows for the label, so two ticks show as 删除(2).
        val count = mViewModel.songList.count { it.isSelected }
        mViewBinding.btnDelete.text = "删除($count)"
    }


    private fun showGlobalPlayer() {
        // Called only from a play tap, when the manager reports it is not already showing.
        globalPlayerManager.show(20f, this, playVm, this)

    }
    /**
     * Resolved on first use and shared through GlobalBottomPlayerManager.getInstance().
     */
    private val globalPlayerManager: GlobalBottomPlayerManager by lazy {
        GlobalBottomPlayerManager.getInstance()
    }

    private fun initObserver(){
        // isSelected doubles as the playing marker here: on every play-state change each selected
        // row other than the current song is cleared, and the current song's row mirrors whether
        // it is playing. In edit mode isSelected holds the user's ticks, so it is left alone.
        playVm.isPlaying.observe(this) { playing ->
            if (isEditMode) return@observe
            val curPlay = playVm.currentSong.value
            // For example, with rows A, B and C and B as the current song, a play event ticks B
            // and clears A and C, and a pause clears B.
            songAdapter.data.forEachIndexed { index, item ->
                if (item.isSelected && item.songId != curPlay?.songId) {
                    item.isSelected = false
                    songAdapter.notifyItemChanged(index)
                }
                if (item.songId == curPlay?.songId) {
                    item.isSelected = playing
                    songAdapter.notifyItemChanged(index)
                }
            }
        }
        // Copies the like state of the new current song onto its matching row, even in edit mode,
        // because that flag is separate from isSelected.
        playVm.currentSong.observe(this) { song ->
            LogUtils.e("currentSong ----- $song")
            songAdapter.data.forEachIndexed { index, item ->
                if (item.songId == song?.songId) {
                    item.isLikeSelected = song.isLikeSelected
                    songAdapter.notifyItemChanged(index)
                }
            }
        }
    }


    /**
     * Built lazily the first time initRecyclerView reads it, starting from songList and an empty
     * view.
     */
    private val songAdapter by lazy {
        object : BaseQuickAdapter<SongList, BaseDataBindingHolder<ItemCollectPlaylistSongBinding>>(R.layout.item_collect_playlist_song) {
            override fun convert(
                holder: BaseDataBindingHolder<ItemCollectPlaylistSongBinding>,
                item: SongList
            ) {
                holder.dataBinding?.run {
                    ivFavorite.visibility = View.GONE
                    viewModel = item
                    lifecycleOwner = holder.itemView.context as? LifecycleOwner

                    cbSelect.visibility = if (isEditMode) View.VISIBLE else View.GONE


                    // Flips only this row's flag, rebinds just this row, then recounts for the
                    // delete label.
                    cbSelect.setOnClickListener {
                        item.isSelected = !item.isSelected
                        holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
                        LogUtils.d("isSelected: ${item.isSelected}")
                        updateDeleteText()
                    }
                    ivPlay.setOnClickListener {
                        if (!globalPlayerManager.isShowing()) {
                            // 显示全局播放器
                            showGlobalPlayer()
                        }
                        // curIndex is an adapter position, -1 until something is played from this
                        // screen; tapping the same row, while its song is still the current one,
                        // toggles play or pause instead of restarting.
                        if (holder.bindingAdapterPosition == curIndex && item.songId == playVm.currentSong.value?.songId) {
                            playVm.togglePlay()
                        } else {
                            // The whole list goes to playVm before playSong, so the player's queue
                            // is this screen's list.
                            playVm.setSongList(mViewModel.songList)
                            playVm.playSong(item)
                            curIndex = holder.bindingAdapterPosition
                        }
                    }
                    ivFavorite.setOnClickListener {
                    }
                    // Applies the bindings right away, so a recycled holder doesn't show the
                    // previous row's data until the next frame.
                    executePendingBindings()
                }
            }
        }.apply {
            // Shown by the adapter whenever its data is empty, for example before the load returns
            // or after every song is deleted.
            setEmptyView(
                LayoutInflater.from(this@MyCollectSongListActivity)
                    .inflate(R.layout.layout_empty_works_view, null)
            )
            setList(mViewModel.songList)
        }
    }


    override fun isNeedTop(): Boolean {
        return true
    }
}
