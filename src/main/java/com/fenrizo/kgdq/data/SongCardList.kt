/*
 * Immutable song record of five required string fields, compared by value as a data class.
 */
package com.fenrizo.kgdq.data

data class SongCardList(
    val name: String,
    val artistName: String,
    val url: String,
    val pic: String,
    val lrc: String
)
