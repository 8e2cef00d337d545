/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: a small popup
 * view written from this app's callers. It is added over the activity's content when shown,
 * inflates getImplLayoutId() into popupImplView, runs onCreate once, animates with its animator,
 * and on dismiss animates out, runs onDestroy and removes itself.
 */
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.animator.PopupAnimator

/**
 * Handles no touches or keys, so a tap outside the content or a back press never dismisses it, and
 * no dimmed backdrop is drawn. XPopup by default dismisses on both and shades the window behind
 * the popup; here only dismiss() closes it.
 */
abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    val popupContentView = FrameLayout(context)
    lateinit var popupImplView: View
    var animationDuration = 300
    private var popupAnimator: PopupAnimator? = null

    protected open fun getImplLayoutId(): Int = 0

    protected open fun getMaxWidth(): Int = 0

    protected open fun getPopupAnimator(): PopupAnimator? = null

    /** Where the content sits in the window. */
    protected abstract fun contentGravity(): Int

    protected open fun onCreate() {}

    protected open fun onDestroy() {}

    fun show(): BasePopupView {
        if (parent != null) return this
        (context as Activity).findViewById<ViewGroup>(android.R.id.content)
            .addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (!::popupImplView.isInitialized) {
            val width = getMaxWidth().takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT
            val height = if (contentGravity() == Gravity.FILL) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            addView(popupContentView, LayoutParams(width, height, contentGravity()))
            popupImplView = LayoutInflater.from(context).inflate(getImplLayoutId(), popupContentView, false)
            popupContentView.addView(popupImplView)
            onCreate()
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        popupAnimator = getPopupAnimator()?.apply { initAnimator(); animateShow() }
        return this
    }

    fun dismiss() {
        if (parent == null) return
        val animator = popupAnimator
        if (animator == null) {
            removeAndDestroy()
        } else {
            animator.animateDismiss()
            postDelayed({ removeAndDestroy() }, animationDuration.toLong())
        }
    }

    /** onDestroy runs while the view is still attached, so it can still reach its handler. */
    private fun removeAndDestroy() {
        onDestroy()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        (parent as? ViewGroup)?.removeView(this)
    }
}
