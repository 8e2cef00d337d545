/*
 * Stand-in for XPopup's FullScreenPopupView (XPopup is not served here): a popup whose content
 * fills the window.
 */
package com.lxj.xpopup.impl

import android.content.Context
import android.view.Gravity
import com.lxj.xpopup.core.BasePopupView

abstract class FullScreenPopupView(context: Context) : BasePopupView(context) {
    override fun contentGravity(): Int = Gravity.FILL
}
