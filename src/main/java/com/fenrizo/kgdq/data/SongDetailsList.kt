/*
 * Immutable record for a list's title, artist and cover, with optional description and song count.
 */
package com.fenrizo.kgdq.data

data class SongDetailsList(
    val title: String,
    val artist: String,
    val coverUrl: String,
    val description: String = "",
    val songCount: Int = 0
)
