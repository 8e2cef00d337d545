/*
 * Keeps one mutable URL string in a companion object, readable and reassignable from anywhere.
 */
package com.fenrizo.kgdq.constants

class IntentConstants {
    companion object {
        var URL = ""
    }
}
