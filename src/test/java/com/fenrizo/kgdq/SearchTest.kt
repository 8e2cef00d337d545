/*
 * Robolectric tests drive HistorySearchListActivity as a user would: they type into etSearch and
 * press tvSearch, then poll until the results list reaches an expected count before acting on its
 * rows. Play and like presses are checked through the shared playVm and the collect table. History
 * is read from the flHistoryTags chips of a second activity and from fresh view models, which
 * shows that it survives reloads.
 */
package com.fenrizo.kgdq

import android.content.Intent
import com.fenrizo.kgdq.module.activty.home.HistorySearchListActivity
import com.fenrizo.kgdq.module.activty.home.HistorySearchListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private fun HistorySearchListActivity.search(keyword: String) {
        mViewBinding.etSearch.setText(keyword)
        mViewBinding.tvSearch.performClick()
    }

    /**
     * Reads every chip of flHistoryTags in display order. A child that is not a TextView would
     * throw a ClassCastException.
     */
    private fun HistorySearchListActivity.chips() =
        mViewBinding.flHistoryTags.let { tags -> (0 until tags.childCount).map { (tags.getChildAt(it) as android.widget.TextView).text.toString() } }

    @Test
    fun searchFindsByTitleKeepsHistoryAndPlaysAResult() {
        val activity = launch(HistorySearchListActivity::class.java)
        // A keyword of spaces only must count as empty and give a toast instead of a search.
        activity.search("  ")
        assertEquals("请输入搜索内容", lastToast())

        activity.search("夏日")
        val results = activity.mViewBinding.rvSearchResults
        waitUntil("results") { results.adapter!!.itemCount == 2 }
        assertTrue(texts(results).containsAll(listOf("夏日回忆", "夏日汽水日记")))

        // The play check below expects position 1 to hold the second title, so this also pins the
        // result order.
        results.child(1, R.id.ivPlay).performClick()
        idle()
        assertEquals("夏日汽水日记", playVm.currentSong.value?.title)
        results.child(0, R.id.ivLike).performClick()
        waitUntil("liked row") { collectedIds() == listOf("2") }
        activity.search("独居人")
        waitUntil("new results") { results.adapter!!.itemCount == 3 }
        results.child(1, R.id.ivPlay).performClick()
        idle()
        assertEquals("粉笔字", playVm.currentSong.value?.title)
        activity.mViewBinding.etSearch.setText("")
        assertTrue(activity.texts().contains("夏日"))

        // This activity is built directly rather than through launch, so the database is not reset
        // and the stored history appears newest first.
        val again = Robolectric.buildActivity(HistorySearchListActivity::class.java, Intent(app, HistorySearchListActivity::class.java)).setup().get()
        assertEquals(listOf("独居人", "夏日"), again.chips())

        again.mViewBinding.ivClearHistory.performClick()
        assertTrue(again.chips().isEmpty())
        // A second clear, on history that is already empty, only shows a toast.
        again.mViewBinding.ivClearHistory.performClick()
        assertEquals("暂无搜索历史", lastToast())
    }

    @Test
    fun searchByArtistAndNothingFoundShowsTheEmptyView() {
        val activity = launch(HistorySearchListActivity::class.java)
        activity.search("独居人")
        waitUntil("artist results") { activity.mViewBinding.rvSearchResults.adapter!!.itemCount == 3 }
        activity.search("不存在的歌")
        idle()
        assertTrue(activity.texts().contains("暂无搜索结果"))
    }

    @Test
    fun historyPutsARepeatedKeywordFirstOnceAndKeepsTheOrderAcrossLoads() {
        launch(HistorySearchListActivity::class.java).finish()
        val vm = HistorySearchListViewModel()
        vm.clearHistory()
        // Trace: a gives [a], b gives [b, a] and c gives [c, b, a]. The repeated a moves to the
        // front without a duplicate, giving [a, c, b].
        listOf("a", "b", "c", "a").forEach { vm.addSearchHistory(it) }
        assertEquals(listOf("a", "c", "b"), vm.searchHistory.toList())
        assertEquals(listOf("a", "c", "b"), HistorySearchListViewModel().searchHistory.toList())
    }
}
