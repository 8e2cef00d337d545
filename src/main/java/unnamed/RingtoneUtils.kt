/*
 * Sets a song as the default phone or alarm ringtone. setRingtone launches on MainScope. On the IO
 * dispatcher it reads the song bytes and writes them to a new MediaStore audio entry. Back on the
 * main thread it makes that entry the default for the given RingtoneManager type and calls
 * onSuccess. Any exception along the way becomes a single onFailure message. Writing the default
 * needs the write-settings permission, which callers check with hasWriteSettingsPermission and
 * request through the settings screen.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 设置电话 / 闹钟铃声：下载歌曲，存入系统铃声媒体库并设为默认铃声。回调在主线程
 */
object RingtoneUtils {
    private val okHttpClient by lazy { OkHttpClient() }
    /**
     * MainScope runs on the main thread and is not cancelled anywhere in this object, so a started
     * job runs to the end even after the calling screen closes. Only the application context is
     * captured.
     */
    private val scope = MainScope()

    fun hasWriteSettingsPermission(context: Context): Boolean = Settings.System.canWrite(context)

    fun requestWriteSettingsPermission(context: Context) {
        // The package: URI opens the write-settings page for this app directly. NEW_TASK lets a
        // non-activity context start it.
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:${context.packageName}"))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun setPhoneRingtone(context: Context, url: String, onSuccess: () -> Unit, onFailure: (String) -> Unit) =
        setRingtone(context, url, RingtoneManager.TYPE_RINGTONE, onSuccess, onFailure)

    fun setAlarmRingtone(context: Context, url: String, onSuccess: () -> Unit, onFailure: (String) -> Unit) =
        setRingtone(context, url, RingtoneManager.TYPE_ALARM, onSuccess, onFailure)

    private fun setRingtone(context: Context, url: String, type: Int, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        val appContext = context.applicationContext
        scope.launch {
            try {
                val uri = withContext(Dispatchers.IO) { saveToMediaStore(appContext, readSong(url), type) }
                RingtoneManager.setActualDefaultRingtoneUri(appContext, type, uri)
                onSuccess()
            } catch (e: Exception) {
                // e.message may be null, in which case the text ends in null.
                onFailure("设置铃声失败: ${e.message}")
            }
        }
    }

    /**
     * http(s) is downloaded with OkHttp; a file URL or a plain path is read directly.
     */
    private fun readSong(url: String): ByteArray = when {
        url.startsWith("http://") || url.startsWith("https://") ->
            okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                // A throw inside use still closes the response. A non-2xx status becomes a message
                // such as HTTP 404.
                response.body!!.bytes()
            }
        url.startsWith("file://") -> File(Uri.parse(url).path!!).readBytes()
        else -> File(url).readBytes()
    }

    private fun saveToMediaStore(context: Context, bytes: ByteArray, type: Int): Uri {
        val isAlarm = type == RingtoneManager.TYPE_ALARM
        val values = ContentValues().apply {
            // The millisecond timestamp gives each save its own name, so setting a ringtone again
            // adds a new entry.
            put(MediaStore.Audio.Media.DISPLAY_NAME, "ringtone_${System.currentTimeMillis()}.mp3")
            put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg")
            put(if (isAlarm) MediaStore.Audio.Media.IS_ALARM else MediaStore.Audio.Media.IS_RINGTONE, true)
            // RELATIVE_PATH exists from Android 10 (Q). There it files the entry under the
            // Ringtones or Alarms folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.Audio.Media.RELATIVE_PATH,
                    if (isAlarm) Environment.DIRECTORY_ALARMS else Environment.DIRECTORY_RINGTONES
                )
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IllegalStateException("无法写入铃声")
        resolver.openOutputStream(uri)!!.use { it.write(bytes) }
        return uri
    }
}
