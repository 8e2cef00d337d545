/*
 * Adds equal gaps between the cells of a grid RecyclerView by splitting each gap between
 * neighbouring cells, so every column loses the same width. The column is position modulo
 * spanCount, which matches a grid where each item takes one span.
 */
package com.fenrizo.kgdq.ui.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * 网格间距：每列宽度相同；includeEdge 时四周也留出间距
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    spacingDp: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    private val spacing = SizeUtils.dp2px(spacingDp.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position (NO_POSITION) gets no offsets.
        if (position < 0) return
        val column = position % spanCount
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: column 0 gets 30 left and 10 right, column
            // 1 gets 20 and 20, and column 2 gets 10 and 30. Each column gives up 40.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // With the same numbers and no edge: column 0 gets 0 left and 20 right, column 1 gets
            // 10 and 10, and column 2 gets 20 and 0. Each column gives up 20.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
