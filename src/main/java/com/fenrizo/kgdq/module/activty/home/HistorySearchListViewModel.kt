/*
 * Holds the search screen's state: a keyword history stored through SpUtil under one key, plus the
 * current results and a searching flag. Each history change updates searchHistory, mirrors its
 * emptiness in isEmpty, and writes the list back as a string set. searchSongs filters the list
 * from loadMergedSongList, and the activity reads isSearching when searchResults changes.
 */
package com.fenrizo.kgdq.module.activty.home

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.module.base.BaseViewModel
import com.fenrizo.kgdq.util.SpUtil

class HistorySearchListViewModel : BaseViewModel(){

    private val SEARCH_HISTORY_KEY = "search_history"
    val searchHistory = ObservableArrayList<String>()
    val isEmpty = ObservableBoolean(false)

    // 搜索结果（扁平化集合）
    val searchResults = MutableLiveData<List<SongList>>()
    // 是否为搜索状态
    val isSearching = MutableLiveData(false)

    init {
        // Loading at construction lets the activity draw tags right away.
        loadSearchHistory()
    }

    // 加载搜索历史
    fun loadSearchHistory() {
        val historySet = SpUtil.spGetStringSet(SEARCH_HISTORY_KEY, emptySet())
        searchHistory.clear()
        // A null stored set is treated as empty.
        searchHistory.addAll(historySet?.toList() ?: emptyList())
        isEmpty.set(searchHistory.isEmpty())
    }

    // 保存搜索历史（去重）
    private fun saveSearchHistory() {
        SpUtil.spPutStringSet(SEARCH_HISTORY_KEY, searchHistory.toSet())
    }

    // 清空历史记录
    fun clearHistory() {
        searchHistory.clear()
        isEmpty.set(true)
        saveSearchHistory()
    }

    // 删除单条搜索记录
    fun removeSearchHistory(keyword: String) {
        searchHistory.remove(keyword)
        isEmpty.set(searchHistory.isEmpty())
        saveSearchHistory()
    }

    // 添加搜索记录（重复则移到顶部）
    fun addSearchHistory(keyword: String) {
        // 移除重复项，新关键词插入顶部
        if (searchHistory.contains(keyword)) {
            searchHistory.remove(keyword)
        }
        // For example, [a, b, c] plus b becomes [b, a, c].
        searchHistory.add(0, keyword)
        isEmpty.set(false)
        saveSearchHistory()
    }

    // 搜索歌曲（扁平化集合）
    fun searchSongs(keyword: String) {
        isSearching.value = true
        loadMergedSongList { songList ->
            val filteredList = songList.filter {
                // Case-sensitive substring match on the title or the artist.
                it.title.contains(keyword) || it.artist.contains(keyword)
            }
            searchResults.value = filteredList
        }
    }

    // 清空搜索状态
    fun clearSearch() {
        // Set before the list is emitted, so the activity's observer sees false and redraws the
        // history.
        isSearching.value = false
        searchResults.value = emptyList()
    }

}
