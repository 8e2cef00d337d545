/*
 * Stand-in for XPopup's XPopupUtils (XPopup is not served here).
 */
package com.lxj.xpopup.util

import android.content.Context

object XPopupUtils {
    @JvmStatic
    fun getAppWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
