/*
 * Puts a fixed gap between consecutive items of a linear list by offsetting every item after the
 * first on its leading side. That side is left when the list is horizontal and top otherwise.
 */
package com.fenrizo.kgdq.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * 线性列表间距：orientation 为 RecyclerView.HORIZONTAL(0) 或 VERTICAL(1)，首项之前不留空
 */
class SpaceItemDecoration(spaceDp: Int, private val orientation: Int) : RecyclerView.ItemDecoration() {
    private val space = SizeUtils.dp2px(spaceDp.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and NO_POSITION both get no offset.
        if (parent.getChildAdapterPosition(view) <= 0) return
        if (orientation == RecyclerView.HORIZONTAL) outRect.left = space else outRect.top = space
    }
}
