/*
 * Exposes the shared player to media controllers through a MediaSession so playback can run in the
 * background. The session wraps the player of the PlayViewModel kept in the application's
 * ViewModelStore, and it lives from onCreate to onDestroy.
 */
package com.fenrizo.kgdq.service

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.fenrizo.kgdq.app.PlayViewModel

/**
 * 后台播放服务：MediaSession 包装应用共享的 PlayViewModel.player
 */
class PlaybackService : MediaSessionService() {
    private var mediaSession: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        // The cast requires the Application class to implement ViewModelStoreOwner, otherwise
        // onCreate throws ClassCastException.
        val playVm = ViewModelProvider(
            application as ViewModelStoreOwner,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[PlayViewModel::class.java]
        mediaSession = MediaSession.Builder(this, playVm.player).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onDestroy() {
        // The player belongs to PlayViewModel and outlives the service, so only the session goes.
        mediaSession?.release()
        mediaSession = null
        super.onDestroy()
    }
}
