/*
 * Robolectric tests of the singing features: the singing tab of MainActivity, the record, complete
 * and download flow of LrcFullActivity, the microphone rationale, and lyrics that come inline,
 * from a local HTTP server or not at all. GlowLyricBoardView parsing and LrcCutUtils trimming are
 * also tested directly. Countdowns and timers are driven with ShadowLooper.idleMainLooper, and
 * dialogs are reached through dialogTexts and dialogView. Saved takes are read back from the
 * record DAO. playVm is shared by all screens, so one test sets its private _duration by
 * reflection to act as a loaded song.
 */
package com.fenrizo.kgdq

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.fenrizo.kgdq.app.PlayViewModel
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.module.activty.home.HistorySearchListActivity
import com.fenrizo.kgdq.module.activty.home.MyWorksSongListActivity
import com.fenrizo.kgdq.module.activty.sing.GlowLyricBoardView
import com.fenrizo.kgdq.module.activty.sing.LrcFullActivity
import com.fenrizo.kgdq.module.activty.sing.SingingDetailsActivity
import com.fenrizo.kgdq.module.fragment.sing.SingingFragment
import com.fenrizo.kgdq.module.main.MainActivity
import com.fenrizo.kgdq.room.MusicRepository
import com.fenrizo.kgdq.util.LrcCutUtils
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class SingTest {

    private fun singScreen(song: SongList) =
        launch(LrcFullActivity::class.java, Intent(app, LrcFullActivity::class.java).putExtra("song_list", song))

    /**
     * Collects every TextView under lyricContainer, hidden ones included, because all() ignores
     * visibility.
     */
    private fun lyrics(activity: LrcFullActivity) = activity.mViewBinding.lyricContainer.all(TextView::class.java).map { it.text.toString() }

    /**
     * The highlighted line is found by its bold typeface. single() fails the test if no line, or
     * more than one, is bold.
     */
    private fun currentLine(board: View) = board.all(TextView::class.java).single { it.typeface == Typeface.DEFAULT_BOLD }.text.toString()

    /**
     * Takes the first value the record Flow emits; the !! fails the test if that value is null.
     */
    private fun records() = runBlocking { MusicRepository.getMusicRecordDao().getMusicRecordLists().first()!! }

    @Test
    fun singingTabListsSongsAndLeadsToSingingSearchAndWorks() {
        val activity = launch(MainActivity::class.java)
        val singing = activity.supportFragmentManager.find<SingingFragment>()
        val hot = singing.mViewBinding.hotSingRecyclerView
        waitUntil("hot cards") { hot.adapter!!.itemCount == 10 }
        assertEquals(10, singing.mViewBinding.todaySingRecyclerView.adapter!!.itemCount)
        hot.child(0, R.id.tv_goSing).performClick()
        assertEquals("青春的模样", (activity.nextStarted()!!.getSerializableExtra("song_list") as SongList).title)
        // Presses every view that has a click listener but no id and no tag. The test expects
        // these to open only the search and works screens, so adding another such view to the tab
        // changes the set checked below.
        val clickable = singing.requireView().all(View::class.java).filter { it.hasOnClickListeners() && it.tag == null && it.id == View.NO_ID }
        clickable.forEach { it.performClick() }
        // Drains the queue of started intents until nextStarted returns null; the set ignores
        // order and repeats.
        val opened = generateSequence { activity.nextStarted() }.map { it.component!!.className }.toSet()
        assertEquals(setOf(HistorySearchListActivity::class.java.name, MyWorksSongListActivity::class.java.name), opened)
    }

    @Test
    fun singScreenRecordsATakeAndDownloadStoresItAsAWork() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = singScreen(song1)
        assertTrue(activity.texts().containsAll(listOf("青春的模样", "空抽屉")))
        assertTrue(lyrics(activity).contains("操场的风吹过白衬衫"))

        activity.mViewBinding.btnSing.performClick()
        assertEquals("3", activity.mViewBinding.tvCountdown.text)
        // Three seconds of looper time let the countdown, which starts at 3, run out before the
        // recorder view is checked.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        idle()
        assertEquals(View.VISIBLE, activity.mViewBinding.recordView.visibility)
        assertEquals("开始录制", lastToast())

        activity.onBackPressed()
        idle()
        assertTrue(activity.dialogTexts().contains("是否退出录制"))
        activity.dialogView<View>(R.id.btnCancel).performClick()
        idle()

        // what the player reports once the song is ready
        @Suppress("UNCHECKED_CAST")
        (PlayViewModel::class.java.getDeclaredField("_duration").apply { isAccessible = true }.get(playVm) as MutableLiveData<Long>).value = 180_000L
        activity.mViewBinding.btnComplete.performClick()
        idle()
        assertTrue(activity.dialogTexts().contains("歌曲还未录完"))
        activity.dialogView<View>(R.id.btnConfirm).performClick()
        idle()
        assertEquals("下载", activity.mViewBinding.tvFinish.text)

        activity.mViewBinding.btnComplete.performClick()
        idle()
        activity.dialogView<View>(R.id.btnCancel).performClick()
        // Four seconds let any pending save run; a cancelled download must leave the record table
        // empty.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        idle()
        assertTrue("a cancelled download stores nothing", records().isEmpty())

        activity.mViewBinding.btnComplete.performClick()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        waitUntil("stored take") { records().size == 1 }
        assertEquals("青春的模样", records()[0].title)
        assertEquals("[ti:青春的模样]\n[ar:空抽屉]", records()[0].lrc)

        val take = File(records()[0].localPath).apply { writeText("take") } // what the recorder wrote
        activity.mViewBinding.btnRecord.performClick()
        idle()
        activity.dialogView<View>(R.id.btnConfirm).performClick()
        idle()
        assertTrue("the saved take outlives a re-record", take.exists())
    }

    @Test
    fun closingTheSingScreenWhilePlayingStopsItsProgressLoop() {
        playVm.playSong(song1.copy(url = silentWav("long.wav", 1000)))
        waitUntil("playing") { playVm.isPlaying.value == true }
        // Built without launch, so the playback started above is not broken by a database reset
        // and a new service bind.
        val screen = Robolectric.buildActivity(LrcFullActivity::class.java, Intent(app, LrcFullActivity::class.java).putExtra("song_list", song1)).setup()
        screen.get().mViewBinding.ivBack.performClick()
        screen.pause().stop().destroy()
        var ticks = 0
        // observeForever delivers the current value at once, so the counter is zeroed after
        // registering. Any tick during the next 100 ms would mean the closed screen still drives
        // progress.
        playVm.currentPos.observeForever { ticks++ }
        ticks = 0
        idle(100)
        assertEquals(0, ticks)
    }

    @Test
    fun microphonePermissionIsExplainedBeforeItIsAsked() {
        val activity = singScreen(song1)
        activity.mViewBinding.btnSing.performClick()
        idle()
        // Without the permission, the rationale dialog comes first, and only its confirm button
        // triggers the system request.
        assertTrue(activity.dialogTexts().contains("该功能需要申请您的\n麦克风权限"))
        activity.dialogView<View>(R.id.btnConfirm).performClick()
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).lastRequestedPermission!!.requestedPermissions.single())
    }

    @Test
    fun lyricsComeInlineOrFromAUrlFetchedOnceOrShowNone() {
        assertEquals(listOf("第一行", "第二行"), lyrics(singScreen(song1.copy(lrc = "[00:01.00]第一行\n[00:03.00]第二行"))))
        assertEquals(listOf("暂无歌词"), lyrics(singScreen(song1.copy(lrc = ""))))
        assertEquals(listOf("暂无歌词"), lyrics(singScreen(song1.copy(lrc = "没有时间标签"))))

        val hits = AtomicInteger()
        // Port 0 lets the system pick a free port, and the handler counts requests so caching can
        // be checked.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/song.lrc") { exchange ->
                hits.incrementAndGet()
                val body = "[00:01.00]网络歌词".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val url = "http://127.0.0.1:${server.address.port}/song.lrc"
            val first = singScreen(song1.copy(lrc = url))
            waitUntil("fetched lyrics") { lyrics(first) == listOf("网络歌词") }
            // A second screen with the same url must show the lyrics at once and without another
            // request, so hits stays at 1.
            assertEquals(listOf("网络歌词"), lyrics(singScreen(song1.copy(lrc = url))))
            assertEquals(1, hits.get())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun singingDetailsBoardAdvancesEverySecond() {
        val activity = launch(SingingDetailsActivity::class.java)
        val board = activity.window.decorView.all(GlowLyricBoardView::class.java).single()
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        assertEquals("巷口老灯摇晃 暮色慢慢降", currentLine(board))
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals("宣纸晕开过往 心事不肯讲", currentLine(board))
    }

    @Test
    fun lyricBoardParsesTimeTagsAndFollowsProgress() {
        val board = GlowLyricBoardView(app)
        // Parse trace: the ti tag and the empty 40 s line are dropped, and [00:20.5] is rejected
        // for its one-digit fraction. The double-tagged line yields entries at 10 s and 30 s.
        // Sorting by time gives 5.5 s, 10 s and 30 s.
        board.setLrcContent("[ti:标题]\n[00:10.00][00:30.00]副歌\n[00:20.5]坏标签\n[00:05.50]开头\n[00:40.00]")
        assertEquals(listOf("开头", "副歌", "副歌"), board.all(TextView::class.java).map { it.text.toString() })
        // At 0 ms, before any line starts, the first line is already highlighted. At 29 999 ms the
        // 10 s line is still current, and exactly 30 000 ms moves to the 30 s line.
        board.updateProgress(0)
        assertEquals("开头", currentLine(board))
        board.updateProgress(29_999)
        assertEquals(1, board.all(TextView::class.java).indexOfFirst { it.typeface == Typeface.DEFAULT_BOLD })
        board.updateProgress(30_000)
        assertEquals(2, board.all(TextView::class.java).indexOfFirst { it.typeface == Typeface.DEFAULT_BOLD })
    }

    @Test
    fun recordedLyricsAreCutToTheTakeAndRetimed() {
        val lrc = "[ti:歌]\n[00:01.00]一\n[00:05.00]二\n[00:09.00]三"
        // The window from 3 500 to 8 000 ms keeps only the 5 000 ms line, retimed to 5 000 − 3 500
        // = 1 500 ms. The window from 1 000 to 5 000 ms keeps both boundary lines, shifted to 0
        // and 4 000 ms. The header tag stays in both cases.
        assertEquals("[ti:歌]\n[00:01.50]二", LrcCutUtils.cutRecordLrcFull(lrc, 3_500, 8_000))
        assertEquals("[ti:歌]\n[00:00.00]一\n[00:04.00]二", LrcCutUtils.cutRecordLrcFull(lrc, 1_000, 5_000))
        assertEquals("", LrcCutUtils.cutRecordLrcFull("", 0, 1_000))
    }
}
