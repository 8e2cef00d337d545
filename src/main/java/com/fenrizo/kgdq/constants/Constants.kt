/*
 * Defines bundle key strings as const values, inlined into each place that reads them.
 */
package com.fenrizo.kgdq.constants

class Constants {
    companion object {
        //key
        const val BUNDLE_OPEN_WITHOUT_ANIM = "open_without_animal"
        const val BUNDLE_FINISH_WITHOUT_ANIM = "finish_without_animal"
    }
}
