/*
 * Provides RecyclerView adapters whose rows are data-binding layouts. The base class puts each row
 * item into the binding's viewModel variable and flushes the binding at once. Each subclass only
 * chooses an item type, a row layout and the child view ids whose clicks are reported.
 * SongListAdapter also installs a DiffUtil callback keyed on songId, so a new list can be diffed
 * against the old one.
 */
package com.fenrizo.kgdq.adpater

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenrizo.kgdq.BR
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.databinding.ItemHotSingCardBinding
import com.fenrizo.kgdq.databinding.ItemMinePlaylistBinding
import com.fenrizo.kgdq.databinding.ItemSongCardBinding
import com.fenrizo.kgdq.databinding.ItemSongListBinding
import com.fenrizo.kgdq.databinding.ItemTodaySingListBinding
import com.fenrizo.kgdq.module.fragment.mine.PlaylistItem

/**
 * 列表适配器：每行绑定 viewModel 后立即执行绑定，childIds 为需要回调点击的子控件
 */
open class BindingQuickAdapter<T, VB : ViewDataBinding>(layoutResId: Int, vararg childIds: Int) :
    BaseQuickAdapter<T, BaseDataBindingHolder<VB>>(layoutResId) {

    init {
        // Registers the ids with BaseQuickAdapter so that taps on those children reach the
        // item-child click listener; subclasses that pass no ids register nothing.
        addChildClickViewIds(*childIds)
    }

    override fun convert(holder: BaseDataBindingHolder<VB>, item: T) {
        // A row view without a binding gives a null dataBinding, and that row is left untouched.
        holder.dataBinding?.run {
            setVariable(BR.viewModel, item)
            // Runs the binding now instead of on the next frame, so a recycled row does not show
            // the previous item's data while it is laid out.
            executePendingBindings()
        }
    }
}

/**
 * 推荐页卡片
 */
class RecommendHeaderAdapter :
    BindingQuickAdapter<SongList, ItemSongCardBinding>(R.layout.item_song_card)

/**
 * 歌曲列表
 */
class SongListAdapter : BindingQuickAdapter<SongList, ItemSongListBinding>(
    R.layout.item_song_list, R.id.ivPlay, R.id.ivLike, R.id.tv_goSing
) {
    init {
        setDiffCallback(object : DiffUtil.ItemCallback<SongList>() {
            // Rows match on songId; when equals then returns false, the row is updated in place
            // instead of being removed and reinserted.
            override fun areItemsTheSame(oldItem: SongList, newItem: SongList) = oldItem.songId == newItem.songId
            override fun areContentsTheSame(oldItem: SongList, newItem: SongList) = oldItem == newItem
        })
    }
}

/**
 * 热门K歌卡片
 */
class HotSingCardAdapter :
    BindingQuickAdapter<SongList, ItemHotSingCardBinding>(R.layout.item_hot_sing_card, R.id.tv_goSing)

/**
 * 今日推荐
 */
class TodaySingListAdapter :
    BindingQuickAdapter<SongList, ItemTodaySingListBinding>(R.layout.item_today_sing_list, R.id.tv_goSing)

/**
 * 我的歌单
 */
class MinePlaylistAdapter :
    BindingQuickAdapter<PlaylistItem, ItemMinePlaylistBinding>(R.layout.item_mine_playlist, R.id.btnDelete)
