/*
 * Stand-in for XPopup's PopupAnimator (XPopup is not served here): animates a popup's target view
 * in and out.
 */
package com.lxj.xpopup.animator

import android.view.View

abstract class PopupAnimator(val targetView: View, val animationDuration: Int) {
    abstract fun initAnimator()
    abstract fun animateShow()
    abstract fun animateDismiss()
}
