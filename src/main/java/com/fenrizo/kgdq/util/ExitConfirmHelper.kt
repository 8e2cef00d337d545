/*
 * Turns the back key, or a rightward swipe that starts at the left screen edge, into a call to
 * onExit. The activity forwards its back presses and touch events here. Both touch entry points
 * share downX and tracking, so each gesture is judged against the same DOWN position.
 */
package com.fenrizo.kgdq.util

import android.app.Activity
import android.view.MotionEvent
import com.blankj.utilcode.util.SizeUtils

/**
 * 退出确认：返回键或从屏幕左边缘向右滑动时回调 onExit
 */
class ExitConfirmHelper(private val activity: Activity, private val onExit: () -> Unit) {
    /**
     * A gesture counts only if it starts within 24 dp of the left edge and ends at least 80 dp
     * further right. At a density of 3 that is 72 and 240 pixels.
     */
    private val edgeWidth = SizeUtils.dp2px(24f)
    private val swipeDistance = SizeUtils.dp2px(80f)
    private var downX = 0f
    private var tracking = false

    fun onBackPressed(): Boolean {
        onExit()
        return true
    }

    fun dispatchTouchEvent(ev: MotionEvent): Boolean = handleSwipe(ev)

    fun onTouchEvent(event: MotionEvent): Boolean = handleSwipe(event)

    /**
     * Takes a gesture only when it starts at the left edge; a rightward swipe of swipeDistance ends
     * in onExit once, however many of the two entry points see the UP.
     */
    private fun handleSwipe(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                tracking = ev.x <= edgeWidth
                return tracking
            }
            MotionEvent.ACTION_MOVE -> return tracking
            MotionEvent.ACTION_UP -> {
                if (!tracking) return false
                tracking = false
                if (ev.x - downX >= swipeDistance && !activity.isFinishing) {
                    onExit()
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> tracking = false
        }
        return false
    }
}
