/*
 * Stand-in for XPopup's PopupAnimation (XPopup is not served here): the animations this app uses.
 */
package com.lxj.xpopup.enums

enum class PopupAnimation {
    /**
     * XPopup defines many more animations.
     */
    TranslateFromTop
}
