/*
 * Shows the user's own works as a list in which each row can be played, liked, or ticked for
 * deletion. A lazily built quick adapter draws rows from mViewModel.songList, and the activity
 * edits that same list directly when selecting all and deleting. onActivityCreated wires the
 * buttons, attaches the adapter, then loads songs from the view model into the list and the
 * adapter. isSelected has two uses: in edit mode it marks ticked rows, and outside edit mode the
 * isPlaying observer uses it to mark the song now playing.
 */
package com.fenrizo.kgdq.module.activty.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.databinding.ActivityMyWorksListBinding
import com.fenrizo.kgdq.databinding.ItemCollectPlaylistSongBinding
import com.fenrizo.kgdq.module.base.BaseActivity
import com.fenrizo.kgdq.util.ActivityStarter
import com.fenrizo.kgdq.util.loadFullScreenAds
import com.fenrizo.kgdq.util.GlobalBottomPlayerManager

class MyWorksSongListActivity : BaseActivity<ActivityMyWorksListBinding, MyWorksListViewModel>() {

    /**
     * Changed only by switchEditMode; convert reads it to show or hide checkboxes, and the
     * isPlaying observer does nothing while it is true.
     */
    private var isEditMode = false
    /**
     * Adapter position of the row whose play button last started a song; -1 means no row yet.
     */
    private var curIndex = -1
    private val globalPlayerManager by lazy { GlobalBottomPlayerManager.getInstance() }

    /**
     * Built on first access in initRecyclerView, so mViewModel.songList must exist by then; the
     * inflated empty view appears whenever the list has no items.
     */
    val songAdapter : BaseQuickAdapter<SongList, BaseDataBindingHolder<ItemCollectPlaylistSongBinding>>  by lazy {
        object : BaseQuickAdapter<SongList, BaseDataBindingHolder<ItemCollectPlaylistSongBinding>>(R.layout.item_collect_playlist_song){
            override fun convert(holder: BaseDataBindingHolder<ItemCollectPlaylistSongBinding>, item: SongList) {
                // Rows without a data binding are left unbound.
                val binding = holder.dataBinding ?: return

                binding.viewModel = item
                // 绑定参数（只给能用的赋值）
                binding.cbSelect.visibility = if (isEditMode) View.VISIBLE else View.GONE

                // 勾选/取消
                binding.cbSelect.setOnClickListener{
                    item.isSelected = !item.isSelected
                    // Redraws only this row, then updateDeleteText recounts ticked songs for the
                    // delete button label.
                    holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
                    updateDeleteText()
                }

                binding.ivPlay.setOnClickListener{
                    if (!globalPlayerManager.isShowing()) {
                        showGlobalPlayer()
                    }
                    // The first tap on a row loads the queue and plays it. A later tap on the same
                    // row, while its song is still the current one, only toggles play/pause, so
                    // the song does not restart. curIndex starts at -1, so the first tap always
                    // takes the else branch.
                    if (holder.bindingAdapterPosition == curIndex && item.songId == playVm.currentSong.value?.songId){
                        //用全局的播放/暂停切换
                        playVm.togglePlay()
                    } else {
                        // The player's queue is replaced with this page's whole list before the
                        // tapped song starts.
                        playVm.setSongList(mViewModel.songList)
                        playVm.playSong(item)
                        // For example, tapping row 2 sets curIndex to 2, so a second tap on row 2
                        // while its song is current goes to togglePlay.
                        curIndex = holder.bindingAdapterPosition
                    }
                }
                // 点击收藏 心形按钮
                binding.ivFavorite.setOnClickListener{
                    // The new like state is drawn on the row, sent to the player bar, then saved
                    // through toggleCollect.
                    item.isLikeSelected = !item.isLikeSelected
                    holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
                    //更新播放条的喜欢按钮状态
                    if (playVm.currentSong.value ?.songId == item.songId) {
                        // setLike is used only for the current song; any other song goes through
                        // setOtherLike with the whole item.
                        playVm.setLike(item.isLikeSelected)
                    } else {
                        playVm.setOtherLike(item)
                    }
                    mViewModel.toggleCollect(item, item.isLikeSelected)
                }
                // Applies the bindings now rather than on the next frame, so a recycled row does
                // not show the previous song's values.
                binding.executePendingBindings()
            }
        }.apply {
            val emptyView = LayoutInflater.from(this@MyWorksSongListActivity).inflate(R.layout.layout_empty_works_view, null)
            setEmptyView(emptyView)
            setNewInstance(mViewModel.songList)
        }
    }

    companion object {
        fun startActivity(activity: FragmentActivity) {
            ActivityStarter.create(activity).startActivity(MyWorksSongListActivity::class.java)
        }
    }

    override fun isNeedTop(): Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initViews()
        mViewBinding.lifecycleOwner = this
        // 初始化歌曲列表
        initRecyclerView()
        // 加载数据
        mViewModel.getWorkSongsList {
            LogUtils.d("获取到歌曲列表：${it.size}")
            // Clears and refills the view model's list before setList, so later select-all and
            // delete work on the loaded songs.
            mViewModel.songList.clear()
            mViewModel.songList.addAll(it)
            songAdapter.setList(it)
        }

        // 监听播放/暂停状态变化
        playVm.isPlaying.observe(this) { isPlaying ->
            // In edit mode isSelected holds the user's ticks, so it is left alone.
            if (isEditMode) return@observe

            val curSong = playVm.currentSong.value
            songAdapter.data.forEachIndexed { index: Int, song ->
                if (song.isSelected && song.songId != curSong?.songId){
                    song.isSelected = false
                    songAdapter.notifyItemChanged(index)
                }
                if (song.songId == curSong?.songId){
                    song.isSelected = isPlaying
                    songAdapter.notifyItemChanged(index)
                }
            }
        }
        loadFullScreenAds()
    }

    private fun initViews(){
        // 返回按钮（非编辑模式返回上一页，编辑模式退出编辑）
        mViewBinding.ivBack.setOnClickListener {
            if (isEditMode) {
                switchEditMode(false)
            } else {
                finish()
            }
        }
        // 编辑按钮（切换编辑模式）
        mViewBinding.tvEdit.setOnClickListener {
            switchEditMode(!isEditMode)
        }

        // 全选按钮
        mViewBinding.tvSelectAll.setOnClickListener {
            // If every song is ticked, all are unticked; otherwise all are ticked. On an empty
            // list all() is true and nothing changes.
            val isAllSelected = mViewModel.songList.all { it.isSelected }
            mViewModel.songList.forEach { it.isSelected = !isAllSelected }
            songAdapter.notifyDataSetChanged()
            updateDeleteText()
        }

        mViewBinding.btnDelete.setOnClickListener {
            // Without any ticked song a toast is shown and nothing is deleted.
            val selectedSongs = mViewModel.songList.filter { it.isSelected }
            if (selectedSongs.isEmpty()) {
                Toast.makeText(this, "请选择歌曲", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // 从列表中移除选中歌曲
            mViewModel.songList.removeAll(selectedSongs.toSet())
            mViewModel.deleteSelectedSongs(selectedSongs)
            // 退出编辑模式
            switchEditMode(false)
        }
    }
    // 初始化RecyclerView
    private fun initRecyclerView() {
        mViewBinding.rvSongList.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvSongList.adapter = songAdapter
    }

    // 切换编辑模式（控制UI显示隐藏）
    private fun switchEditMode(enable: Boolean) {
        // Set first because the notifyDataSetChanged below rebinds rows, and convert reads
        // isEditMode to show checkboxes.
        isEditMode = enable
        // 标题行UI
        mViewBinding.tvEdit.text = if (enable) "完成" else "编辑"
        mViewBinding.ivBack.visibility = if (enable) View.GONE else View.VISIBLE
        mViewBinding.tvSelectAll.visibility = if (enable) View.VISIBLE else View.GONE
        // 删除按钮
        mViewBinding.btnDelete.visibility = if (enable) View.VISIBLE else View.GONE
        // 重置选择状态（进入、退出编辑时都全部取消选中，播放标记不算勾选）
        mViewModel.songList.forEach { it.isSelected = false }
        // 刷新所有列表项（更新单选框显示状态）
        songAdapter.notifyDataSetChanged()
        // The label shows zero here because every tick was just cleared.
        updateDeleteText()
    }

    // 更新删除按钮文本（显示选中数量）
    private fun updateDeleteText() {
        val selectedCount = mViewModel.songList.count { it.isSelected }
        mViewBinding.btnDelete.text = "删除($selectedCount)"
    }

    private fun showGlobalPlayer() {
        // Called from a play tap only when the bar is not already showing.
        globalPlayerManager.show(20f, this, playVm,this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 界面退出时关闭全局播放条
        if (isFinishing) {
            globalPlayerManager.hide()
        }
    }
}
