/*
 * Has the same three fields as LyricLineModel: text plus start and end milliseconds.
 */
package com.fenrizo.kgdq.module.activty.sing

data class LyricLineModel1(val content: String, val startTimeMs: Long, val endTimeMs: Long)
