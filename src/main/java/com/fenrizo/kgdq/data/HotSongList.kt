/*
 * Immutable song record with title, artist, cover URL and a hot count that defaults to zero.
 */
package com.fenrizo.kgdq.data

data class HotSongList(
    val title: String,
    val artist: String,
    val coverUrl: String,
    val hotCount: Int = 0
)
