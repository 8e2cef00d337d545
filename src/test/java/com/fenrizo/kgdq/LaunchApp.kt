/*
 * Builds PlaybackService first and registers its binder with the shadow application, so the
 * MediaController that MainActivity creates connects to that session rather than failing to bind.
 * Only after that is the launcher intent resolved and the activity set up. The main looper is then
 * advanced so delayed UI work has run. Finally the shown texts are printed and the decor view is
 * drawn to a PNG file.
 */
package com.fenrizo.kgdq

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.session.MediaSessionService
import com.fenrizo.kgdq.module.main.MainActivity
import com.fenrizo.kgdq.service.PlaybackService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start: launches the manifest's launcher activity the way the phone would, answering the
 * MediaController's bind to PlaybackService (the host's part), prints the texts on screen and
 * writes a screenshot. Not part of the test run; started with `bash build.sh run`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(PlaybackService::class.java).create().get()
        // Maps the component to the binder from onBind, so a bindService call for PlaybackService
        // resolves to this instance inside the test process.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlaybackService::class.java),
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE))
        )
        // The !! fails the run at once if the manifest declares no launcher activity, since
        // getLaunchIntentForPackage then returns null.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Advancing one second runs posted and delayed main-thread tasks before the texts are
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        println("=== ${activity.javaClass.simpleName} is showing ===")
        visibleTexts(activity.window.decorView).forEach { println("  $it") }
        // The path comes from the shot.path system property; otherwise the relative default is
        // resolved against the working directory.
        val file = File(System.getProperty("shot.path", "target/launch.png")).absoluteFile
        try {
            val root = activity.window.decorView
            // createBitmap throws when the width or height is zero, and that lands in the catch
            // below instead of failing the run.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            // PNG is lossless, so the quality value 100 has no effect.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("=== screenshot: $file ===")
        } catch (e: Throwable) {
            println("=== no screenshot on this machine: $e ===")
        }
    }

    /**
     * Walks the tree depth-first in drawing order. A subtree is skipped whole when isShown is
     * false, for example a GONE layout holding two TextViews adds nothing.
     */
    private fun visibleTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val out = mutableListOf<String>()
        // Blank or whitespace-only texts are left out.
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) out += visibleTexts(view.getChildAt(i))
        return out
    }
}
