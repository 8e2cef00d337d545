/*
 * Hosts a data-bound layout inside a DialogFragment. The setters only store values in fields, so
 * they have to run before show. The lifecycle then applies them in two steps. onCreateView
 * inflates layoutId, rounds the root, sets back-press cancelability and hands the binding to
 * action. onStart then sizes, places and dims the window. setBindDialog creates an instance and
 * runs a configuration block on it, which gives callers a one-expression builder that ends in
 * show.
 */
package com.fenrizo.kgdq.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.fenrizo.kgdq.adpater.radius

/**
 * 通用 DataBinding 弹窗：setBindDialog<XxxBinding> { setLayout(...); setAction { binding, dialog -> } }.show(activity)
 */
class CommonBindDialog<VB : ViewDataBinding> : DialogFragment() {
    /**
     * Must be set before show, because onCreateView inflates whatever value is held here.
     */
    private var layoutId = 0
    /**
     * This is the fraction of the screen width the window takes. 0.85 on a 1080-pixel-wide display
     * gives a 918-pixel window.
     */
    private var widthScale = 0.85f
    private var radiusDp = 0f
    private var gravity = Gravity.CENTER
    private var dimAmount = 0.5f
    private var canceledOnTouchOutside = true
    private var canceledOnBackPressed = true
    private var action: ((VB, CommonBindDialog<VB>?) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    var binding: VB? = null
        private set

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun setLayout(layoutId: Int) {
        this.layoutId = layoutId
    }

    /** Share of the screen width. */
    fun setWidthScale(widthScale: Float) {
        this.widthScale = widthScale
    }

    /** Corner radius in dp. */
    fun setRadius(radiusDp: Float) {
        this.radiusDp = radiusDp
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setDimAmount(dimAmount: Float) {
        this.dimAmount = dimAmount
    }

    fun setCanceledOnTouchOutside(canceled: Boolean) {
        canceledOnTouchOutside = canceled
    }

    fun setCanceledOnBackPressed(canceled: Boolean) {
        canceledOnBackPressed = canceled
    }

    /** Runs on the bound views once the dialog's view is created. */
    fun setAction(action: (binding: VB, dialog: CommonBindDialog<VB>?) -> Unit) {
        this.action = action
    }

    fun setOnDismiss(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, javaClass.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bind = DataBindingUtil.inflate<VB>(inflater, layoutId, container, false)
        binding = bind
        radius(bind.root, radiusDp)
        // isCancelable governs the back key and is set before action runs, so action can still
        // override it.
        isCancelable = canceledOnBackPressed
        action?.invoke(bind, this)
        return bind.root
    }

    override fun onStart() {
        super.onStart()
        // Tapping outside cancels only when both flags are true, so turning off back-press
        // cancelling also blocks outside taps.
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside && canceledOnBackPressed)
        dialog?.window?.apply {
            // A transparent window background leaves only the layout's own background visible
            // around the rounded root.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is recomputed from the current display width on every onStart, and height
            // wraps the content.
            setLayout((resources.displayMetrics.widthPixels * widthScale).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(gravity)
            setDimAmount(dimAmount)
        }
    }

    /**
     * Runs the stored callback after the framework's dismiss handling, however the dialog was
     * closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}

fun <VB : ViewDataBinding> setBindDialog(block: CommonBindDialog<VB>.() -> Unit): CommonBindDialog<VB> =
    CommonBindDialog<VB>().apply(block)
