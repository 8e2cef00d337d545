/*
 * Shows the view model's song list in a RecyclerView and offers an edit mode for selecting songs
 * and removing them in bulk. The shared state is the isEditMode flag and each SongList item's
 * isSelected field. The adapter reads both when it binds a row. The toolbar buttons change them
 * and then ask the adapter to rebind. Every selection path ends by recomputing the delete counter
 * through updateDeleteText.
 */
package com.fenrizo.kgdq.module.activty.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.databinding.ActivityPlaySongsListBinding
import com.fenrizo.kgdq.databinding.ItemCollectPlaylistSongBinding
import com.fenrizo.kgdq.module.base.BaseActivity
import com.fenrizo.kgdq.util.ActivityStarter
import com.fenrizo.kgdq.util.loadFullScreenAds

class MyPlaySongsListActivity : BaseActivity<ActivityPlaySongsListBinding, MyCollectPlayListViewModel>() {
    companion object {
        fun startActivity(activity: FragmentActivity) {
            ActivityStarter.create(activity).startActivity(MyPlaySongsListActivity::class.java)
        }
    }

    /**
     * The adapter reads this flag at bind time, so a change only shows up after the adapter is
     * notified, which switchEditMode does.
     */
    private var isEditMode = false

    /**
     * Built lazily on first access in initRecyclerView. It starts from whatever
     * mViewModel.songList holds at that moment and shows the empty layout when that list has no
     * items.
     */
    val songAdapter: BaseQuickAdapter<SongList, BaseDataBindingHolder<ItemCollectPlaylistSongBinding>> by lazy {
        object : BaseQuickAdapter<SongList, BaseDataBindingHolder<ItemCollectPlaylistSongBinding>>(R.layout.item_collect_playlist_song) {

            override fun convert(
                holder: BaseDataBindingHolder<ItemCollectPlaylistSongBinding>,
                item: SongList
            ) {
                val binding = holder.dataBinding ?: return

                binding.viewModel = item
                binding.lifecycleOwner = holder.itemView.context as? LifecycleOwner


                binding.cbSelect.isVisible = isEditMode

                // 点击选择框切换选中状态（批量删除）
                binding.cbSelect.setOnClickListener {
                    item.isSelected = !item.isSelected
                    // Rebinds only this row so its checkbox reflects the flipped flag, while the
                    // counter is recomputed from the whole list.
                    holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
                    LogUtils.d("isSelected: ${item.isSelected}")
                    updateDeleteText()
                }

                binding.ivPlay.setOnClickListener {
                }

                binding.ivFavorite.setOnClickListener {
                }


                binding.executePendingBindings()
            }
        }.apply {
            val emptyView = LayoutInflater.from(this@MyPlaySongsListActivity)
                .inflate(R.layout.layout_empty_works_view, null)
            setEmptyView(emptyView)
            setList(mViewModel.songList)
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initViews()
        mViewBinding.lifecycleOwner = this
        initRecyclerView()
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
            // Works as a toggle: if every song is already selected, all are cleared; otherwise all
            // are selected. With 2 of 5 selected, one tap selects all 5 and a second tap clears
            // them.
            val isAllSelected = mViewModel.songList.all { it.isSelected }
            mViewModel.songList.forEach {
                it.isSelected = !isAllSelected
            }
            songAdapter.notifyDataSetChanged()
            updateDeleteText()
        }

        mViewBinding.btnDelete.setOnClickListener {
            // With nothing selected, the list and edit mode are left unchanged and only the toast
            // is shown.
            val selectedList = mViewModel.songList.filter { it.isSelected }
            if (selectedList.isEmpty()) {
                Toast.makeText(this, "请选择歌曲", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            mViewModel.songList.removeAll(selectedList.toSet())
            // The adapter holds its own copy of the list, so it is handed the shortened one.
            songAdapter.setList(mViewModel.songList)
            switchEditMode(false)
        }
    }

    private fun initRecyclerView() {
        mViewBinding.rvSongList.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvSongList.adapter = songAdapter
    }

    /**
     * Switching edit mode off also clears every selection, so entering edit mode again starts with
     * nothing checked. The full notify is needed because the checkbox visibility changes on every
     * row.
     */
    private fun switchEditMode(enable: Boolean) {
        isEditMode = enable
        mViewBinding.tvEdit.text = if (enable) "完成" else "编辑"
        mViewBinding.ivBack.isVisible = !enable
        mViewBinding.tvSelectAll.isVisible = enable
        mViewBinding.llBtn.isVisible = enable

        if (!enable) {
            mViewModel.songList.forEach { it.isSelected = false }
        }
        songAdapter.notifyDataSetChanged()
        updateDeleteText()
    }

    private fun updateDeleteText() {
        // Recounted from the list on each call rather than tracked incrementally, so it stays
        // correct after single toggles, select-all and deletion. With 3 songs selected the button
        // reads 删除(3).
        val count = mViewModel.songList.count { it.isSelected }
        mViewBinding.btnDelete.text = "删除($count)"
    }

    override fun isNeedTop(): Boolean = true
}
