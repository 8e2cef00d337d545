/*
 * Holds one line of text with its start and end times in milliseconds.
 */
package com.fenrizo.kgdq.module.activty.sing

data class LyricLineModel(val content: String, val startTimeMs: Long, val endTimeMs: Long)
