/*
 * Robolectric tests that drive MainActivity's home tabs through real clicks. They check the shared
 * player, the collected-song store and the activities that get started. Each test launches
 * MainActivity, finds a child fragment of HomeFragment, waits for its list to fill, clicks row
 * views by id, and polls with waitUntil until asynchronous storage updates appear. The play checks
 * compare the current media item by identity before and after a click.
 */
package com.fenrizo.kgdq

import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.module.activty.home.PlaylistDetailActivity
import com.fenrizo.kgdq.module.activty.sing.LrcFullActivity
import com.fenrizo.kgdq.module.fragment.home.HomeFragment
import com.fenrizo.kgdq.module.fragment.home.RecommendListFragment
import com.fenrizo.kgdq.module.fragment.home.RingtoneListFragment
import com.fenrizo.kgdq.module.fragment.home.SongListFragment
import com.fenrizo.kgdq.module.fragment.home.WorkListFragment
import com.fenrizo.kgdq.module.fragment.mine.MineFragment
import com.fenrizo.kgdq.module.main.MainActivity
import com.fenrizo.kgdq.room.MusicRecordEntity
import com.fenrizo.kgdq.room.MusicRepository
import com.fenrizo.kgdq.room.MusicSongEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    /**
     * HomeFragment's tabs live in its own child fragment manager, not the activity's.
     */
    private fun MainActivity.home() = supportFragmentManager.find<HomeFragment>().childFragmentManager

    @Test
    fun recommendPlaysTheFirstSongStoresTheHeartAndOpensTheSingScreen() {
        val activity = launch(MainActivity::class.java)
        val recommend = activity.home().find<RecommendListFragment>()
        val list = recommend.mViewBinding.songListRecyclerView
        waitUntil("ten songs") { list.adapter!!.itemCount == 10 }
        assertEquals(10, recommend.mViewBinding.songCardRecyclerView.adapter!!.itemCount)
        // The recommend tab has already put its first song in the player before any click.
        assertEquals("青春的模样", playVm.currentSong.value?.title)
        val started = playVm.player.currentMediaItem
        list.child(0, R.id.ivPlay).performClick()
        idle()
        // assertSame checks identity. Tapping play on the song already loaded must keep the same
        // MediaItem rather than load a new one.
        assertSame("the first song pauses, not restarts", started, playVm.player.currentMediaItem)

        list.child(1, R.id.ivLike).performClick()
        // The heart on row 1 collects the song with id 2, and MineFragment's liked counter then
        // reads 1.
        waitUntil("liked row") { collectedIds() == listOf("2") }
        val mine = activity.supportFragmentManager.find<MineFragment>()
        waitUntil("liked count") { (mine.mViewBinding.llLike.getChildAt(0) as TextView).text == "1" }

        // A second tap on the same heart toggles it back, leaving no collected ids.
        list.child(1, R.id.ivLike).performClick()
        waitUntil("unliked") { collectedIds().isEmpty() }

        list.child(1, R.id.tv_goSing).performClick()
        // The go-sing button starts LrcFullActivity with the row's song as a Serializable under
        // song_list.
        val intent = activity.nextStarted()!!
        assertEquals(LrcFullActivity::class.java.name, intent.component!!.className)
        assertEquals("夏日回忆", (intent.getSerializableExtra("song_list") as SongList).title)
    }

    @Test
    fun songListShufflesAndOpensThePlaylistThatPlaysTheTappedSong() {
        val activity = launch(MainActivity::class.java)
        val songs = activity.home().find<SongListFragment>()
        waitUntil("grid") { songs.songItemAdapter.data.size == 10 }
        val before = songs.songItemAdapter.data.map { it.songId }
        songs.mViewBinding.refresh.performClick()
        // Refresh reorders the grid but keeps the same songs, so only the sets of ids are
        // compared.
        assertEquals(before.toSet(), songs.songItemAdapter.data.map { it.songId }.toSet())

        val tapped = songs.songItemAdapter.data[0]
        songs.mViewBinding.songItemRecyclerView.child(0, R.id.clCoverContainer).performClick()
        // The intent the tap started builds PlaylistDetailActivity, which must already be playing
        // the tapped song.
        val detail = Robolectric.buildActivity(PlaylistDetailActivity::class.java, activity.nextStarted()).setup().get()
        waitUntil("rows") { detail.songAdapter.itemCount == 10 }
        assertEquals(tapped.songId, playVm.currentSong.value?.songId)
        assertTrue(detail.texts().contains("10首"))
        val started = playVm.player.currentMediaItem
        // The tapped song's row is looked up by songId rather than taken from a fixed index.
        detail.mViewBinding.rvSongList.child(detail.songAdapter.data.indexOfFirst { it.songId == tapped.songId }, R.id.ivPlay).performClick()
        idle()
        assertSame("the song pauses, not restarts", started, playVm.player.currentMediaItem)

        detail.mViewBinding.rvSongList.child(4, R.id.ivFavorite).performClick()
        waitUntil("liked row") { collectedIds() == listOf(detail.songAdapter.data[4].songId) }
    }

    @Test
    fun ringtoneButtonLeadsToTheSettingsPermissionWhenItIsMissing() {
        val activity = launch(MainActivity::class.java)
        // Write-settings is switched off after launch, so the ringtone flow takes the permission
        // branch.
        setCanWriteSettings(false)
        val ringtones = activity.home().find<RingtoneListFragment>()
        waitUntil("rows") { ringtones.likeItemAdapter.data.size == 10 }
        ringtones.mViewBinding.likeListRecyclerView.child(0, R.id.ivRingsSet).performClick()
        idle()
        assertTrue(activity.dialogTexts().containsAll(listOf("设为电话铃声", "设为闹钟铃声")))
        // The phone option reaches setRingtone, which without the permission shows the common
        // dialog. Confirming there starts ACTION_MANAGE_WRITE_SETTINGS.
        activity.dialogView<View>(R.id.tvPhoneRingtone).performClick()
        idle()
        assertTrue(activity.dialogTexts().contains("该功能需要开启修改系统设置权限"))
        activity.dialogView<View>(R.id.btnConfirm).performClick()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, activity.nextStarted()!!.action)
    }

    @Test
    fun worksTabListsRecordsWithTheirLikedStateAndTheHeartUnlikes() {
        // Starts from an empty database and collects song 3 before launch, so its later record row
        // shows as liked.
        resetDatabase()
        runBlocking { dao.toggleCollect(MusicSongEntity("", "夏日汽水日记", "晾衣绳", "u", R.drawable.ic_song_music_3.toString(), "music_3.lrc", "3", isCollect = "1"), true) }
        val activity = launch(MainActivity::class.java)
        val works = activity.home().find<WorkListFragment>()
        // With no records, the works tab shows its empty text.
        assertTrue(texts(works.requireView()).contains("暂无作品"))
        runBlocking {
            MusicRepository.addMusicList(MusicRecordEntity("/sdcard/take.mp4", "夏日汽水日记", "晾衣绳", "u", R.drawable.ic_song_music_3.toString(), "", "3"))
        }
        waitUntil("work row") { works.songAdapter.data.size == 1 }
        assertTrue(works.songAdapter.data[0].isLikeSelected)
        // Unliking from a work row removes the collected song itself, not just the row's heart.
        works.mViewBinding.rvSongList.child(0, R.id.ivFavorite).performClick()
        waitUntil("unliked") { collectedIds().isEmpty() }
        runBlocking { MusicRepository.addMusicList(record("8", "关东煮")) }
        waitUntil("second work row") { works.songAdapter.data.size == 2 }
        // A record added after the unlike shows song 3 as not liked.
        assertTrue(!works.songAdapter.data.single { it.songId == "3" }.isLikeSelected)
    }
}
