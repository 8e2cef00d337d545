/*
 * Drives MainActivity through clicks, touch events and main-looper advances, and checks what the
 * screen, the database, the preferences and the shared player view model report. Tests that build
 * the activity themselves bind PlaybackService first, because the screen's controller connects to
 * it. State outlives a single test: the AdSdk start flag, the isFirst preference, the Room tables
 * and playVm. Each test therefore resets what it depends on before launching. Permission results
 * are fed back by calling onRequestPermissionsResult with the request code the shadow recorded.
 */
package com.fenrizo.kgdq

import android.Manifest
import android.content.pm.PackageManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.fenrizo.ads.AdSdk
import com.fenrizo.kgdq.constants.CommonConstants
import com.fenrizo.kgdq.module.activty.sing.LrcFullActivity
import com.fenrizo.kgdq.module.main.MainActivity
import com.fenrizo.kgdq.permission.PermissionExt
import com.fenrizo.kgdq.permission.TopPermissionPopup
import com.fenrizo.kgdq.popup.LeftToRightPopup
import com.fenrizo.kgdq.room.MusicRepository
import com.fenrizo.kgdq.util.SpUtil
import com.fenrizo.kgdq.web.AgreementActivity
import com.fenrizo.kgdq.data.LrcCache
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * singleOrNull gives null both when no LeftToRightPopup is attached and when more than one is,
     * so a duplicate popup reads as absent.
     */
    private fun MainActivity.popup() = window.decorView.all(LeftToRightPopup::class.java).singleOrNull()

    @Test
    fun startShowsThreeTabsAndTheTabSwitchesThePage() {
        val activity = launch(MainActivity::class.java)
        // The tab titles are read from the shown view tree, so a hidden tab would not count.
        assertTrue(activity.texts().containsAll(listOf("首页", "唱歌", "我的")))
        (activity.mViewBinding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        idle()
        assertEquals(2, activity.mViewBinding.viewPager.currentItem)
    }

    @Test
    fun firstLaunchAsksForConsentAndStartsTheAdSdkOnlyAfterAgreeing() {
        // Clears the static start flag by reflection, because an earlier test in the same process
        // may already have started the SDK.
        AdSdk::class.java.getDeclaredField("started").apply { isAccessible = true }.setBoolean(null, false)
        // isFirst is not touched here, so the consent dialog is expected; the test below sets it
        // to false to skip the dialog.
        resetDatabase()
        bindPlaybackService()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(activity.dialogTexts().contains("同意并进入"))
        assertFalse(AdSdk.started)

        val content = activity.dialogView<TextView>(R.id.tvContent)
        // Spans come back in text order; index 1 is the second link, which the next assertion
        // shows opens the privacy policy address.
        val spans = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        spans[1].onClick(content)
        assertEquals(CommonConstants.PRIVACY_POLICY, activity.nextStarted()!!.getStringExtra("url"))

        // Agreeing must store isFirst as false, start the SDK and close the dialog. The read at
        // the next check uses default true, so a missing key would still count as a first launch.
        activity.dialogView<View>(R.id.tvConfirm).performClick()
        idle()
        assertFalse(SpUtil.spGetBoolean("isFirst", true))
        assertTrue(AdSdk.started)
        assertTrue(activity.dialogTexts().isEmpty())
    }

    @Test
    fun cancellingConsentClosesTheApp() {
        resetDatabase()
        bindPlaybackService()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Cancelling needs no idle: the activity is finishing right after the click.
        activity.dialogView<View>(R.id.tvCancel).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun serviceSessionHoldsTheSharedPlayerTheControllerConnectsTo() {
        resetDatabase()
        // Marking the app as already launched keeps the consent dialog from covering the screen.
        SpUtil.spPutBoolean("isFirst", false)
        val service = bindPlaybackService()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(500)
        val session = service.sessions.single()
        // assertSame requires the session to hold the very player instance the view model uses,
        // not an equal one.
        assertSame(playVm.player, session.player)
        // The count is compared with its own earlier value rather than a fixed number, so any
        // other connected controller does not matter.
        val connected = session.connectedControllers.size
        main.pause().stop().destroy()
        idle(500)
        assertEquals("the screen's controller is released", connected - 1, session.connectedControllers.size)
    }

    @Test
    fun notificationPermissionIsAskedAfterADelayUnderABanner() {
        val activity = launch(MainActivity::class.java)
        assertNull(shadowOf(activity).lastRequestedPermission)
        // Nothing is requested at launch; advancing the looper by 800 ms makes the request appear
        // along with the explanatory banner.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS)
        val request = shadowOf(activity).lastRequestedPermission!!
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
        assertTrue(activity.texts().contains("需要通知权限才能后台播放"))

        // A denial must produce a toast and remove the banner.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle(500)
        assertEquals("需要通知权限才能后台播放", lastToast())
        assertTrue(activity.window.decorView.all(TopPermissionPopup::class.java).isEmpty())
    }

    @Test
    fun permissionRequestsRunTheirCallbacks() {
        val activity = launch(MainActivity::class.java)
        val calls = mutableListOf<String>()
        // Granting beforehand makes the request finish at once: the granted callback runs
        // synchronously and no banner stays up.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        PermissionExt.requestPermissionsWithDescription(activity, listOf(Manifest.permission.RECORD_AUDIO), "说明", "拒绝", { calls += "denied" }, { calls += "granted" })
        assertEquals(listOf("granted"), calls)
        assertTrue(activity.window.decorView.all(TopPermissionPopup::class.java).isEmpty())

        // CAMERA is not granted, so its description banner shows while the system request is
        // pending, and it goes away once the grant is reported.
        PermissionExt.requestPermissionsWithDescription(activity, listOf(Manifest.permission.CAMERA), "相机说明", "相机被拒绝", { calls += "denied" }, { calls += "granted" })
        assertTrue(activity.texts().contains("相机说明"))
        var request = shadowOf(activity).lastRequestedPermission!!
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle(500)
        assertEquals(listOf("granted", "granted"), calls)
        assertFalse(activity.texts().contains("相机说明"))

        // The variant without a description shows its message as a toast on denial and calls no
        // callback, so the list stays at two entries.
        with(PermissionExt) { activity.requestPermissionWithNoDescription(Manifest.permission.CAMERA, "需要相机", { calls += "granted" }) }
        request = shadowOf(activity).lastRequestedPermission!!
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals("需要相机", lastToast())
        assertEquals(2, calls.size)
    }

    @Test
    fun bottomBarShowsTheSongStoresTheHeartAndOpensTheFullPlayer() {
        val activity = launch(MainActivity::class.java)
        // The bottom bar is taken as the parent of its heart icon because it has no id of its own
        // in this test.
        val bar = activity.findViewById<View>(R.id.iv_heart).parent as View
        waitUntil("first song in the bar") { bar.findViewById<TextView>(R.id.tv_title).text == "青春的模样" }

        bar.findViewById<View>(R.id.iv_heart).performClick()
        // The heart must store a collected row for song 1; the read runs on the test thread
        // through runBlocking.
        waitUntil("liked row") { runBlocking { MusicRepository.getMusicSongDao().getMusicCollectSongLists() }.map { it.songId } == listOf("1") }

        // A tap on the bar, not on an icon, opens the full player popup.
        bar.performClick()
        idle()
        val popup = activity.popup()!!
        assertTrue(texts(popup).contains("操场的风吹过白衬衫"))
    }

    @Test
    fun fullPlayerFetchesLyricFilesAndKeepsTheCurrentSongsLyrics() {
        val slowServed = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Requests for old.lrc block on the latch for up to five seconds, while every other
            // path answers at once.
            createContext("/") { exchange ->
                val slow = exchange.requestURI.path == "/old.lrc"
                if (slow) slowServed.await(5, TimeUnit.SECONDS)
                val body = (if (slow) "[00:01.00]旧歌词" else "[00:01.00]新歌词").toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            // A pooled executor is needed: with the default one, every exchange runs on the
            // server's single dispatcher thread, and the blocked old.lrc reply would hold back
            // new.lrc as well.
            executor = Executors.newCachedThreadPool()
            start()
        }
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val activity = launch(MainActivity::class.java)
            waitUntil("first song") { playVm.currentSong.value?.songId == "1" }
            (activity.findViewById<View>(R.id.iv_heart).parent as View).performClick()
            idle()
            val popup = activity.popup()!!
            // Song 21's lyric request stalls, so song 22, played next, gets its lyrics first. The
            // latch is released only after that.
            playVm.playSong(song1.copy(songId = "21", lrc = "$base/old.lrc"))
            idle()
            playVm.playSong(song1.copy(songId = "22", lrc = "$base/new.lrc"))
            waitUntil("the lyrics file") { texts(popup).contains("新歌词") }
            slowServed.countDown()
            // A cached entry for old.lrc shows the late reply has arrived; the popup must still
            // show only the new song's lyrics.
            waitUntil("the late reply") { LrcCache.get("$base/old.lrc") != null }
            idle()
            assertFalse(texts(popup).contains("旧歌词"))
        } finally {
            // stop(0) closes the server without waiting for open exchanges, which matters if the
            // slow handler is still blocked.
            server.stop(0)
        }
    }

    @Test
    fun bottomBarDragStaysWithinBounds() {
        val activity = launch(MainActivity::class.java)
        val bar = activity.findViewById<View>(R.id.iv_heart).parent as View
        // obtain takes downTime and eventTime, both 0, then the action, x, y and metaState 0.
        fun touch(action: Int, y: Float) = bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 300f)
        // Dragging 5000 px upward from y 300 must stop the bar's top at the status bar height.
        touch(MotionEvent.ACTION_MOVE, -5000f)
        assertEquals(BarUtils.getStatusBarHeight(), bar.top)
        touch(MotionEvent.ACTION_UP, -5000f)
        idle()
        assertNull("a drag is no tap", activity.popup())
    }

    @Test
    fun fullPlayerDownloadsLoopsSkipsAndOpensTheSingScreen() {
        val activity = launch(MainActivity::class.java)
        waitUntil("first song") { playVm.currentSong.value?.songId == "1" }
        (activity.findViewById<View>(R.id.iv_heart).parent as View).performClick()
        idle()
        var popup = activity.popup()!!
        // The first click opens a permission dialog that is confirmed; the download dialog that
        // follows is cancelled. The looper is then advanced 11 s, and no download row may exist.
        popup.binding.llDownload.performClick()
        idle()
        activity.dialogView<View>(R.id.btnConfirm).performClick()
        idle()
        activity.dialogView<View>(R.id.btnCancel).performClick()
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        idle()
        assertNull("a cancelled download stores nothing", runBlocking { MusicRepository.getMusicSongDao().getMusicDownloadSongBySongId("1") })

        // The second attempt shows the storage permission texts again, is confirmed, and the
        // download dialog shows while the looper runs 11 s until the row is stored.
        popup.binding.llDownload.performClick()
        idle()
        assertTrue(activity.dialogTexts().containsAll(listOf("该功能需要申请您的\n存储权限", "【允许后可下载歌曲】")))
        activity.dialogView<View>(R.id.btnConfirm).performClick()
        idle()
        assertTrue(activity.dialogTexts().contains("下载中..."))
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS)
        waitUntil("downloaded row") { runBlocking { MusicRepository.getMusicSongDao().getMusicDownloadSongBySongId("1") } != null }
        popup.dismiss()
        idle()
        // The popup is reopened from the bar, found through the play icon, so it reads the stored
        // download state afresh.
        activity.findViewById<View>(R.id.iv_play).let { (it.parent as View).performClick() }
        idle()
        popup = activity.popup()!!
        assertEquals("已下载", popup.binding.tvDownload.text)

        // Each click on the playlist icon changes the player's repeat mode; Media3 uses 0 for off
        // and 1 for repeat one.
        popup.binding.ivPlaylist.performClick()
        assertEquals(0, playVm.player.repeatMode)
        popup.binding.ivPlaylist.performClick()
        assertEquals(1, playVm.player.repeatMode)

        // Going back from song 1, the first of the list, wraps to song 10, the last.
        popup.binding.ivPrevious.performClick()
        idle()
        assertEquals("10", playVm.currentSong.value?.songId)

        popup.binding.ivLyricsPanel.performClick()
        assertEquals(LrcFullActivity::class.java.name, activity.nextStarted()!!.component!!.className)
    }
}
