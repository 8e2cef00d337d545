/*
 * Adapts a title and two icon resource ids to the tab library's CustomTabEntity for selected and
 * unselected states.
 */
package com.fenrizo.kgdq.module.data

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(
    val title: String,
    val selectedIcon: Int,
    val icon: Int
) : CustomTabEntity {
    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return icon
    }
}
