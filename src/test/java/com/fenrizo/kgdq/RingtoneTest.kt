/*
 * Checks the ringtone flow from a loopback HTTP server: the song is downloaded into a MediaStore
 * audio entry marked as a ringtone and made the default phone ringtone. The shadow content
 * resolver captures the written bytes and the insert. The test waits on the success toast, since
 * the work finishes off the main thread. A second test points RingtoneUtils at a closed port and
 * checks the message passed to its failure callback.
 */
package com.fenrizo.kgdq

import android.media.RingtoneManager
import android.provider.MediaStore
import android.view.View
import com.fenrizo.kgdq.module.main.MainActivity
import com.fenrizo.kgdq.util.PopUtils
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RingtoneUtils
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class RingtoneTest {

    @Test
    fun ringtonePopupStoresTheSongAndMakesItTheDefaultRingtone() {
        // Port 0 lets the system pick a free port, which is read back for the song URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/song.mp3") { exchange ->
                val body = ByteArray(2048) { it.toByte() }
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val activity = launch(MainActivity::class.java)
            // Write access to settings is switched on before the popup, because the last check
            // reads the system default ringtone back.
            setCanWriteSettings(true)
            val resolver = shadowOf(app.contentResolver)
            val fileUri = android.net.Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "1") // the first insert
            val file = java.io.ByteArrayOutputStream()
            // Bytes written to that URI go into the buffer, so its size shows how much of the
            // download was stored.
            resolver.registerOutputStream(fileUri, file)
            PopUtils.showRingsTonePop(activity, song1.copy(url = "http://127.0.0.1:${server.address.port}/song.mp3"))
            idle()
            activity.dialogView<View>(R.id.tvPhoneRingtone).performClick()
            waitUntil("ringtone set") { lastToast() == "设置电话铃声成功" }
            val stored = shadowOf(app.contentResolver).insertStatements.last()
            assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, stored.uri)
            assertTrue(stored.contentValues.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE))
            // All 2048 served bytes must arrive.
            assertEquals(2048, file.size())
            assertEquals(fileUri, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun anUnreachableSongReportsFailure() {
        var failure: String? = null
        // Nothing listens on loopback port 1, so the connection fails. The success callback would
        // also set a value, so the prefix check is what tells the two paths apart.
        RingtoneUtils.setAlarmRingtone(app, "http://127.0.0.1:1/none.mp3", { failure = "none" }, { failure = it })
        waitUntil("failure") { failure != null }
        assertTrue(failure!!.startsWith("设置铃声失败"))
    }
}
