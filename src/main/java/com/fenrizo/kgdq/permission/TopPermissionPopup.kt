/*
 * Shows a message in a popup anchored by position: the banner layout is inflated, onCreate writes
 * msg into its description view, and the content slides in from the top.
 */
package com.fenrizo.kgdq.permission

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAnimator
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.fenrizo.kgdq.R

class TopPermissionPopup(context: Context, private val msg: String) : PositionPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.layout_custom_top_banner

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_description).text = msg
    }

    override fun getPopupAnimator(): PopupAnimator? {
        // Replaces the default animator and reuses the popup's own configured animation duration.
        return TranslateAnimator(popupContentView, animationDuration, PopupAnimation.TranslateFromTop)
    }
}
