/*
 * Stand-in for XPopup's TranslateAnimator (XPopup is not served here): slides the target in from
 * the edge its PopupAnimation names and back out to it.
 */
package com.lxj.xpopup.animator

import android.view.View
import com.lxj.xpopup.enums.PopupAnimation

class TranslateAnimator(target: View, duration: Int, private val animation: PopupAnimation) :
    PopupAnimator(target, duration) {

    /**
     * Handles only TranslateFromTop, the one value here; XPopup's TranslateAnimator also slides in
     * from the left, right and bottom.
     */
    private fun hiddenOffset(): Float = when (animation) {
        PopupAnimation.TranslateFromTop -> -targetView.measuredHeight.coerceAtLeast(targetView.height).toFloat()
    }

    override fun initAnimator() {
        targetView.translationY = hiddenOffset()
    }

    override fun animateShow() {
        targetView.post {
            targetView.translationY = hiddenOffset()
            targetView.animate().translationY(0f).setDuration(animationDuration.toLong()).start()
        }
    }

    override fun animateDismiss() {
        targetView.animate().translationY(hiddenOffset()).setDuration(animationDuration.toLong()).start()
    }
}
