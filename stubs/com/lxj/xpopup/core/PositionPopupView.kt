/*
 * Stand-in for XPopup's PositionPopupView (XPopup is not served here): a popup whose content sits
 * at the top of the window.
 */
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

abstract class PositionPopupView(context: Context) : BasePopupView(context) {
    override fun contentGravity(): Int = Gravity.TOP
}
