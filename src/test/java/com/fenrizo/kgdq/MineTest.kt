/*
 * Exercises the "mine" tab and the pages it opens: liked songs, works (records), played songs,
 * feedback and the agreement web page. Lists and counts come from Room, so each test writes rows
 * through MusicRepository or the DAO and waits until the UI reflects them. Activities started by
 * clicks are not run; they are read back as intents through nextStarted. The shared playVm player
 * is stopped at the end of tests that start looping playback, so later tests begin without a
 * playing item.
 */
package com.fenrizo.kgdq

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.media3.common.Player
import com.blankj.utilcode.util.DeviceUtils
import com.fenrizo.kgdq.constants.CommonConstants
import com.fenrizo.kgdq.module.activty.home.MyWorksSongListActivity
import com.fenrizo.kgdq.module.activty.mine.FeedbackActivity
import com.fenrizo.kgdq.module.activty.mine.MyCollectSongListActivity
import com.fenrizo.kgdq.module.activty.mine.MyPlaySongsListActivity
import com.fenrizo.kgdq.module.fragment.home.HomeFragment
import com.fenrizo.kgdq.module.fragment.home.HomeViewModel
import com.fenrizo.kgdq.module.fragment.home.RecommendListFragment
import com.fenrizo.kgdq.module.fragment.mine.MineFragment
import com.fenrizo.kgdq.module.main.MainActivity
import com.fenrizo.kgdq.room.MusicRepository
import com.fenrizo.kgdq.util.spGetString
import com.fenrizo.kgdq.web.AgreementActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MineTest {

    private fun MainActivity.mine() = supportFragmentManager.find<MineFragment>()

    /**
     * Takes the first emission of the record flow; the !! fails the test if that emission is null.
     */
    private fun records() = runBlocking { MusicRepository.getMusicRecordDao().getMusicRecordLists().first()!! }

    @Test
    fun mineShowsTheNameLiveCountsAndOpensItsPages() {
        val activity = launch(MainActivity::class.java)
        val mine = activity.mine().mViewBinding
        assertEquals(DeviceUtils.getAndroidID(), mine.tvUserName.text.toString())
        assertTrue(texts(mine.rvPlaylist).containsAll(listOf("我喜欢的音乐", "0首")))
        // One collected row and two records must update the like and works counters in place,
        // without reopening the tab.
        runBlocking {
            dao.toggleCollect(collected("5"), true)
            MusicRepository.addMusicList(record("8", "关东煮"))
            MusicRepository.addMusicList(record("9", "粉笔字"))
        }
        waitUntil("live counts") {
            (mine.llLike.getChildAt(0) as TextView).text == "1" && (mine.llWork.getChildAt(0) as TextView).text == "2"
        }

        mine.llContact.performClick()
        // The contact row shows its value as a toast instead of starting a page.
        assertEquals(app.getString(R.string.mine_contact_value), lastToast())
        mine.llVersion.performClick()
        assertEquals("当前已是最新版本", lastToast())
        listOf(mine.llPrivacyPolicy, mine.llUserAgreement, mine.llFeedback, mine.llLike, mine.llWork, mine.tvPlaylistTitle).forEach { it.performClick() }
        // Started intents come back most recent first and are drained until none is left;
        // reversing restores click order.
        val opened = generateSequence { activity.nextStarted() }.toList().reversed()
        assertEquals(
            listOf(AgreementActivity::class.java, AgreementActivity::class.java, FeedbackActivity::class.java,
                MyCollectSongListActivity::class.java, MyWorksSongListActivity::class.java, MyCollectSongListActivity::class.java).map { it.name },
            opened.map { it.component!!.className })
        // Only the first two intents, both agreement pages, carry a url extra.
        assertEquals(listOf(CommonConstants.PRIVACY_POLICY, CommonConstants.USER_AGREEMENT), opened.take(2).map { it.getStringExtra("url") })
    }

    @Test
    fun avatarIsPickedFromTheGalleryAfterThePermissionAndItsPathIsKept() {
        val activity = launch(MainActivity::class.java)
        val mine = activity.mine()
        ShadowSystemClock.advanceBy(1, TimeUnit.SECONDS) // the picker ignores taps in its first 600 ms
        mine.mViewBinding.ivAvatar.performClick()
        val request = shadowOf(activity).lastRequestedPermission!!
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions.single())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // A granted image permission must start the picture selector activity.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", activity.nextStarted()!!.component!!.className)

        // Calling the selector's result listener directly stands in for picking an image whose
        // realPath is given.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = "/sdcard/DCIM/me.jpg" }))
        // A second activity instance shows that the path was persisted, not just held in memory.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get().mine()
        assertEquals("/sdcard/DCIM/me.jpg", spGetString(again, "avatarPath", ""))
    }

    @Test
    fun likedSongsPlayAndDeleteAndTheOtherScreensDropTheHeart() {
        val main = launch(MainActivity::class.java)
        // RecommendListFragment lives in HomeFragment's child fragment manager, not in the
        // activity's.
        val recommend = main.supportFragmentManager.find<HomeFragment>().childFragmentManager.find<RecommendListFragment>()
        val rows = recommend.mViewBinding.songListRecyclerView
        waitUntil("songs") { rows.adapter!!.itemCount == 10 }
        // Row index 2 holds song "3", so its heart stores exactly that id.
        rows.child(2, R.id.ivLike).performClick()
        waitUntil("liked row") { collectedIds() == listOf("3") }

        val liked = Robolectric.buildActivity(MyCollectSongListActivity::class.java).setup().get()
        val list = liked.mViewBinding.rvSongList
        waitUntil("liked list") { list.adapter!!.itemCount == 1 }
        list.child(0, R.id.ivPlay).performClick()
        idle()
        assertEquals("3", playVm.currentSong.value?.songId)

        // Edit mode renames the button; select all must count the single row in the delete label.
        liked.mViewBinding.tvEdit.performClick()
        assertEquals("完成", liked.mViewBinding.tvEdit.text)
        liked.mViewBinding.tvSelectAll.performClick()
        assertEquals("删除(1)", liked.mViewBinding.btnDelete.text)
        liked.mViewBinding.btnDelete.performClick()
        waitUntil("deleted") { collectedIds().isEmpty() }
        idle()
        assertTrue(liked.texts().contains("暂无作品"))
        // After the deletion the home list's row 2 must lose its heart as well, without being
        // reloaded.
        assertTrue(!(rows.adapter as com.fenrizo.kgdq.adpater.SongListAdapter).data[2].isLikeSelected)
    }

    @Test
    fun likedSongsEditKeepsOnlyTheUsersTicksAndARowPlaysItsOwnSong() {
        resetDatabase()
        val wav = silentWav("long.wav", 1000)
        runBlocking { listOf("4", "5", "6").forEach { dao.toggleCollect(collected(it).copy(url = wav), true) } }
        val liked = launch(MyCollectSongListActivity::class.java)
        val list = liked.mViewBinding.rvSongList
        waitUntil("liked list") { list.adapter!!.itemCount == 3 }
        playVm.player.repeatMode = Player.REPEAT_MODE_ONE // the full player's single loop keeps it playing
        list.child(1, R.id.ivPlay).performClick()
        waitUntil("playing") { playVm.isPlaying.value == true }
        liked.mViewBinding.tvEdit.performClick()
        // Only row 0 is ticked while row 1 plays. The surviving ids 5 and 4 show that playing a
        // row does not add it to the selection.
        list.child(0, R.id.cbSelect).performClick()
        idle()
        assertEquals("删除(1)", liked.mViewBinding.btnDelete.text)
        liked.mViewBinding.btnDelete.performClick()
        waitUntil("deleted") { collectedIds().size < 3 }
        assertEquals(listOf("5", "4"), collectedIds())
        idle()
        // After the deletion, row 1 must play song 4, so the row positions follow the shortened
        // list.
        list.child(1, R.id.ivPlay).performClick()
        idle()
        assertEquals("4", playVm.currentSong.value?.songId)
        // Stops the looping playback so it does not carry over into the next test.
        playVm.player.stop()
    }

    @Test
    fun worksEditDeletesOnlyTheTickedRecordWhileAnotherPlays() {
        resetDatabase()
        runBlocking { listOf("8", "9").forEach { MusicRepository.addMusicList(record(it, "歌$it").copy(localPath = silentWav("w$it.wav", 1000))) } }
        val works = launch(MyWorksSongListActivity::class.java)
        val list = works.mViewBinding.rvSongList
        waitUntil("work rows") { list.adapter!!.itemCount == 2 }
        // The id at row 0 is taken before playing; after row 1 is deleted, only this record may
        // remain.
        val playing = works.songAdapter.data[0].songId
        playVm.player.repeatMode = Player.REPEAT_MODE_ONE
        list.child(0, R.id.ivPlay).performClick()
        waitUntil("playing") { playVm.isPlaying.value == true }
        works.mViewBinding.tvEdit.performClick()
        list.child(1, R.id.cbSelect).performClick()
        idle()
        works.mViewBinding.btnDelete.performClick()
        waitUntil("record deleted") { records().size < 2 }
        assertEquals(listOf(playing), records().map { it.songId })
        playVm.player.stop()
    }

    @Test
    fun worksPlayLikeAndDeleteRecords() {
        resetDatabase()
        runBlocking { MusicRepository.addMusicList(record("4", "城市末班车")) }
        val works = launch(MyWorksSongListActivity::class.java)
        val list = works.mViewBinding.rvSongList
        waitUntil("work row") { list.adapter!!.itemCount == 1 }
        assertTrue(works.texts().contains("城市末班车"))
        // The favorite icon on a work row stores that song as a collected row.
        list.child(0, R.id.ivFavorite).performClick()
        waitUntil("liked") { collectedIds() == listOf("4") }
        list.child(0, R.id.ivPlay).performClick()
        idle()
        assertEquals("4", playVm.currentSong.value?.songId)

        works.mViewBinding.tvEdit.performClick()
        // Deleting with nothing ticked only shows a toast. A later deletion that empties the list
        // also leaves edit mode, so the label returns to its normal text.
        works.mViewBinding.btnDelete.performClick()
        assertEquals("请选择歌曲", lastToast())
        works.mViewBinding.tvSelectAll.performClick()
        works.mViewBinding.btnDelete.performClick()
        waitUntil("records deleted") { records().isEmpty() }
        assertEquals("编辑", works.mViewBinding.tvEdit.text)
    }

    @Test
    fun playedSongsEditModeSelectsAndDeletes() {
        val played = launch(MyPlaySongsListActivity::class.java)
        val b = played.mViewBinding
        b.tvEdit.performClick()
        assertEquals("完成", b.tvEdit.text)
        assertEquals(View.VISIBLE, b.llBtn.visibility)
        b.tvSelectAll.performClick()
        // Select all on an empty list counts zero, and delete then asks for a selection.
        assertEquals("删除(0)", b.btnDelete.text)
        b.btnDelete.performClick()
        assertEquals("请选择歌曲", lastToast())
        // In edit mode the back icon leaves edit mode and hides the buttons instead of finishing
        // the page.
        b.ivBack.performClick()
        assertEquals(View.GONE, b.llBtn.visibility)
        assertTrue(!played.isFinishing)

        // rows as a loaded list gives them
        played.mViewModel.songList.addAll(HomeViewModel().localSongList.take(2))
        played.songAdapter.setList(played.mViewModel.songList)
        b.tvEdit.performClick()
        b.tvSelectAll.performClick()
        b.btnDelete.performClick()
        assertEquals(0, played.songAdapter.data.size)
    }

    @Test
    fun feedbackChecksContentThenPhoneThenSubmitsAndCloses() {
        val feedback = launch(FeedbackActivity::class.java)
        val b = feedback.mViewBinding
        // Checks run in order: empty content first, then an empty phone number. Content of only
        // spaces gets past that step but fails the submission and keeps the page open; valid input
        // shows the success toast and finishes.
        b.tvFeedbackNext.performClick()
        assertEquals("请输入您的建议或意见", lastToast())
        b.etFeedbackContent.setText("希望多一些老歌")
        b.tvFeedbackNext.performClick()
        assertEquals("请输入您的手机号", lastToast())
        b.etFeedbackPhone.setText("13800000000")
        b.etFeedbackContent.setText("  ")
        b.tvFeedbackNext.performClick()
        assertEquals(app.getString(R.string.feedback_submit_failed), lastToast())
        assertTrue(!feedback.isFinishing)
        b.etFeedbackContent.setText("希望多一些老歌")
        b.tvFeedbackNext.performClick()
        assertEquals("反馈提交成功", lastToast())
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun agreementPageLoadsItsAddressAndGoesBack() {
        val host = launch(FeedbackActivity::class.java)
        // startPrivacy only starts an intent; that intent is then used to build the agreement
        // page.
        AgreementActivity.startPrivacy(host)
        val page = Robolectric.buildActivity(AgreementActivity::class.java, host.nextStarted()).setup().get()
        val web = page.window.decorView.all(WebView::class.java).single()
        assertEquals(CommonConstants.PRIVACY_POLICY, shadowOf(web).lastLoadedUrl)
        // The back control is found by its exact text, and single() fails if the page shows none
        // or more than one.
        page.window.decorView.all(TextView::class.java).single { it.text == "‹ 返回" }.performClick()
        assertTrue(page.isFinishing)
    }
}
