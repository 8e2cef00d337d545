/*
 * Holds compile-time string constants for the agreement and policy pages.
 */
package com.fenrizo.kgdq.constants

class CommonConstants {
    companion object {
        const val USER_AGREEMENT = ""
        const val PRIVACY_POLICY = "https://policy.example/music0/"
    }
}
