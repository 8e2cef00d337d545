/*
 * Binding adapters, called from XML attributes, that set image resources, rounded clipping, click
 * lambdas and a song-count label; both rounding entry points end in clipRound.
 */
package com.fenrizo.kgdq.adpater

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.SizeUtils

/**
 * 绑定本地图片资源，0 表示无图
 */
@BindingAdapter("bindImgSrc")
fun bindImgSrc(view: ImageView, resId: Int) {
    if (resId == 0) view.setImageDrawable(null) else view.setImageResource(resId)
}

/**
 * 圆角（dp）
 */
@BindingAdapter("radius")
fun radius(view: View, radiusDp: Float) {
    // The dp value becomes whole pixels first, for example 8 dp at density 3 gives 24 px.
    clipRound(view, SizeUtils.dp2px(radiusDp).toFloat())
}

/**
 * 点击事件
 */
@BindingAdapter("bindClick")
fun bindClick(view: View, onClick: (() -> Unit)?) {
    view.setOnClickListener(onClick?.let { block -> View.OnClickListener { block() } })
}

/**
 * 歌曲数量，例如 "12首"
 */
@BindingAdapter("bindSingTextStr")
fun bindSingTextStr(view: TextView, count: String?) {
    view.text = "${count}首"
}

/**
 * 圆角（px）
 */
fun ImageView.setRadius(px: Int) {
    clipRound(this, px.toFloat())
}

private fun clipRound(view: View, radiusPx: Float) {
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(v: View, outline: Outline) {
            // Reads the view's size when the outline is computed, not when clipRound runs.
            outline.setRoundRect(0, 0, v.width, v.height, radiusPx)
        }
    }
    // A radius of zero or less turns clipping off, but the round-rect provider stays installed.
    view.clipToOutline = radiusPx > 0
}
