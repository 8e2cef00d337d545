/*
 * Shared helpers for the Robolectric tests: access to the application and its PlayViewModel, a
 * per-test reset of the RoomManager singleton, a bound PlaybackService for the MediaController,
 * and activity launching. Further helpers advance time on the main looper while also sleeping for
 * database threads, poll for conditions, and search view trees, lists and dialog windows. Fixture
 * builders and a silent WAV writer supply data and playable files.
 */
package com.fenrizo.kgdq

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.session.MediaSessionService
import androidx.recyclerview.widget.RecyclerView
import com.fenrizo.kgdq.app.PlayViewModel
import com.fenrizo.kgdq.room.RoomManager
import com.fenrizo.kgdq.service.PlaybackService
import com.fenrizo.kgdq.util.SpUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

val app get() = RuntimeEnvironment.getApplication()

/**
 * The store belongs to the application, so within one test every call returns the same
 * PlayViewModel the activities use. The cast fails unless the application implements
 * ViewModelStoreOwner.
 */
val playVm: PlayViewModel
    get() = ViewModelProvider(app as ViewModelStoreOwner, ViewModelProvider.AndroidViewModelFactory.getInstance(app))[PlayViewModel::class.java]

/** Each test gets a fresh application; the database singleton must follow it. */
fun resetDatabase() {
    // Closes the database of the previous application and clears the private static field, so the
    // next use builds a database for the current application.
    val field = RoomManager::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as RoomManager?)?.close()
    field.set(null, null)
}

private var serviceController: org.robolectric.android.controller.ServiceController<PlaybackService>? = null

/** The host's part: answers the MediaController's bind to PlaybackService (one service at a time). */
fun bindPlaybackService(): PlaybackService {
    // Destroys the previous service first, so only one PlaybackService lives at a time. The binder
    // it returns for the session interface is then given to any bindService call for its
    // component.
    serviceController?.destroy()
    val service = Robolectric.buildService(PlaybackService::class.java).create().also { serviceController = it }.get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, PlaybackService::class.java),
        service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
    )
    return service
}

fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
    // The database is reset and the preference written before the service is bound and the
    // activity is created.
    resetDatabase()
    SpUtil.spPutBoolean("isFirst", false)
    bindPlaybackService()
    return Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get().also { idle() }
}

/** Lets the main looper and the database threads settle. */
fun idle(ms: Long = 50) {
    // Each of ten steps advances the looper by ms / 10 and sleeps 5 ms of real time for background
    // threads. The default of 50 gives 5 ms steps; a value below 10 advances no time and only runs
    // tasks that are already due.
    repeat(10) {
        ShadowLooper.idleMainLooper(ms / 10, TimeUnit.MILLISECONDS)
        Thread.sleep(5)
    }
}

fun waitUntil(what: String = "condition", check: () -> Boolean) {
    // Checks up to 200 times with idle(20) between checks: about 4 s of looper time and at least
    // 10 s of real sleep (200 × 10 × 5 ms) before it throws.
    repeat(200) {
        if (check()) return
        idle(20)
    }
    throw AssertionError("timed out waiting for $what")
}

fun texts(view: View): List<String> {
    // A hidden view drops its whole subtree; blank texts are skipped and the rest come out depth
    // first.
    if (!view.isShown) return emptyList()
    val out = mutableListOf<String>()
    if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
    if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
    return out
}

/**
 * Dialog windows are not under the activity's decor view, so their texts need dialogTexts.
 */
fun Activity.texts() = texts(window.decorView)

/** Texts of every dialog window the activity's fragments show. */
fun FragmentActivity.dialogTexts(): List<String> =
    supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
        .mapNotNull { it.dialog?.window?.decorView }.flatMap { texts(it) }

fun RecyclerView.child(position: Int, id: Int): View {
    // A fixed 1080 × 4000 px layout makes the rows bind under test. A position whose row does not
    // fit stays unbound, and the !! throws.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    return findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
}

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

/**
 * Each call takes one intent off the shadow's queue, so repeated calls return later starts and
 * then null.
 */
fun Activity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity

fun <T : View> FragmentActivity.dialogView(id: Int): T =
    supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
        .firstNotNullOf { it.dialog?.window?.decorView?.findViewById<T>(id) }

inline fun <reified F : androidx.fragment.app.Fragment> androidx.fragment.app.FragmentManager.find(): F =
    fragments.filterIsInstance<F>().single()

val dao get() = com.fenrizo.kgdq.room.MusicRepository.getMusicSongDao()

fun collectedIds(): List<String> = kotlinx.coroutines.runBlocking { dao.getMusicCollectSongLists() }.map { it.songId }

/** Allows or refuses the app's modify-system-settings access. */
fun setCanWriteSettings(allowed: Boolean) {
    val appOps = app.getSystemService(android.app.AppOpsManager::class.java)
    shadowOf(appOps).setMode(android.app.AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(), app.packageName,
        if (allowed) android.app.AppOpsManager.MODE_ALLOWED else android.app.AppOpsManager.MODE_ERRORED)
}

/** Every view of that class under this one, shown or not. */
fun <T : View> View.all(cls: Class<T>): List<T> =
    (if (cls.isInstance(this)) listOf(cls.cast(this)!!) else emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(cls) } } ?: emptyList())

val song1 = com.fenrizo.kgdq.data.SongList("青春的模样", "空抽屉", "https://example.invalid/1.mp3", R.drawable.ic_song_music_1, "music_1.lrc", "1")

fun record(songId: String, title: String) = com.fenrizo.kgdq.room.MusicRecordEntity(
    "/sdcard/take_$songId.mp4", title, "独居人", "https://example.invalid/$songId.mp3", R.drawable.ic_song_music_4.toString(), "", songId)

fun collected(songId: String) = com.fenrizo.kgdq.room.MusicSongEntity(
    "", "歌$songId", "歌手", "https://example.invalid/$songId.mp3", R.drawable.ic_song_music_1.toString(), "", songId, isCollect = "1")

/** A silent mono WAV of that length in the app's cache, as a file address the player can play. */
fun silentWav(name: String, ms: Int): String {
    // Uses 8 000 samples per second at 2 bytes each, so 1 000 ms gives 8 000 × 1 000 / 1 000 × 2 =
    // 16 000 bytes. ms must stay below about 268 000 for 8 000 × ms to fit in an Int.
    val size = 8000 * ms / 1000 * 2
    // Standard 44-byte PCM WAV header: the RIFF size (36 plus data), a 16-byte fmt chunk (format
    // 1, one channel, 8 000 Hz, 16 000 bytes per second, 2-byte blocks, 16 bits), then the data
    // size.
    val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray()).putInt(16)
        .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(size)
    // The zero bytes after the header are the silent samples; the player receives the file URI.
    return java.io.File(app.cacheDir, name).apply { writeBytes(header.array() + ByteArray(size)) }.toURI().toString()
}
