/*
 * Process-wide in-memory map from lyrics URL to lyrics text; entries are never removed, and a
 * second put for a URL replaces the first.
 */
package com.fenrizo.kgdq.data

import java.util.concurrent.ConcurrentHashMap

/**
 * 网络歌词缓存（应用运行期间保留在内存中）
 */
object LrcCache {
    private val cache = ConcurrentHashMap<String, String>()

    fun get(url: String): String? = cache[url]

    fun put(url: String, lrc: String) {
        cache[url] = lrc
    }
}
