/*
 * Checks the rules of the shared playVm: list order, wrap-around, following the player's own item
 * changes, and the database row that holds both the collect and download flags. The view model's
 * list is the first three local songs, ids 1 to 3. The database is reset before each test; idle
 * runs the queued work after each call, before the current song is read.
 */
package com.fenrizo.kgdq

import android.content.Context
import android.media.AudioManager
import androidx.media3.common.MediaItem
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.module.fragment.home.HomeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerRulesTest {
    /**
     * JUnit creates a new instance for each test, so this list is rebuilt each time.
     */
    private val songs = HomeViewModel().localSongList.take(3)

    @Before
    fun freshDatabase() = resetDatabase()

    private fun current() = playVm.currentSong.value?.songId

    @Test
    fun nextAndPreviousWrapAroundTheList() {
        playVm.setSongList(songs)
        idle()
        // With no song yet playing, four calls to next give 1, 2, 3 and then wrap to 1. Calling
        // previous from song 1 wraps to 3, then goes to 2.
        val order = (1..4).map { playVm.nextSong(); idle(); current() }
        assertEquals(listOf("1", "2", "3", "1"), order)
        playVm.preSong()
        idle()
        assertEquals("3", current())
        playVm.preSong()
        idle()
        assertEquals("2", current())
    }

    @Test
    fun nextFollowsANewListSetJustBeforePlaying() {
        playVm.setSongList(songs)
        playVm.playSong(songs[0])
        idle()
        val reordered = listOf(songs[2], songs[0], songs[1])
        // In the new order [3, 1, 2], song 1 sits at index 1, so next gives 2. If the old index 0
        // were kept, next would give song 1 instead.
        playVm.setSongList(reordered)
        playVm.playSong(songs[0])
        idle()
        playVm.nextSong()
        idle()
        assertEquals("2", current())
    }

    @Test
    fun aSongPlayedToItsEndIsFollowedByTheNextAndTheAppsReceiversStayPrivate() {
        val wav = silentWav("short.wav", 300)
        val list = songs.map { it.copy(url = wav) }
        playVm.setSongList(list)
        playVm.playSong(list[0])
        // A short local file plays to its end, and the player must move on to song 2 by itself.
        waitUntil("next song") { current() == "2" }
        // The broadcast receiver for the becoming-noisy action must be registered as not exported.
        val noisy = shadowOf(app).registeredReceivers.single { it.intentFilter.hasAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY) }
        assertEquals(Context.RECEIVER_NOT_EXPORTED, noisy.flags)
        playVm.player.stop()
    }

    @Test
    fun mediaItemTransitionFollowsTheListAndIgnoresUnknownItems() {
        playVm.setSongList(songs)
        idle()
        // Setting an item straight on the player must update the current song and its list index,
        // here index 1 for id 2. Id 99 is not in the list, so the current song stays 2.
        playVm.player.setMediaItem(MediaItem.Builder().setMediaId("2").setUri("https://example.invalid/2.mp3").build())
        idle()
        assertEquals("2", current())
        assertEquals(1, playVm.currentIndex.value)
        playVm.player.setMediaItem(MediaItem.Builder().setMediaId("99").setUri("https://example.invalid/99.mp3").build())
        idle()
        assertEquals("2", current())
    }

    @Test
    fun collectAndDownloadShareOneRowThatGoesOnlyWhenBothAreOff() = runBlocking {
        val song = collected("7")
        dao.toggleCollect(song, true)
        assertEquals("1" to "0", dao.getMusicSongListBySongId("7")!!.let { it.isCollect to it.isDownload })
        dao.toggleDownload(song, true)
        assertEquals("1" to "1", dao.getMusicSongListBySongId("7")!!.let { it.isCollect to it.isDownload })
        dao.toggleCollect(song, false)
        assertEquals("0" to "1", dao.getMusicSongListBySongId("7")!!.let { it.isCollect to it.isDownload })
        dao.toggleDownload(song, false)
        assertNull(dao.getMusicSongListBySongId("7"))
    }

    @Test
    fun likingStoresACollectedRowThatTheMergedListReadsBackAsLiked() {
        val vm = HomeViewModel()
        // Local song index 4 has id 5. After the like is stored, the merged list keeps all ten
        // songs and marks only that one as liked.
        vm.toggleCollect(vm.localSongList[4], true)
        waitUntil("stored like") { collectedIds() == listOf("5") }
        assertEquals("1", runBlocking { dao.getMusicSongListBySongId("5")!!.isCollect })
        var merged: List<SongList>? = null
        vm.loadMergedSongList { merged = it }
        waitUntil("merged list") { merged != null }
        assertEquals(10, merged!!.size)
        assertEquals(listOf("5"), merged!!.filter { it.isLikeSelected }.map { it.songId })
    }
}
