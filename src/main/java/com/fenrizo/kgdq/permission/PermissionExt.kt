/*
 * Requests runtime permissions and reports the outcome through callbacks, optionally showing a
 * TopPermissionPopup banner while the system prompt is up. Every public entry point funnels into
 * request. request calls onGranted at once when every permission is already held. Otherwise it
 * registers a one-off launcher with the activity's result registry and launches it. When the
 * answer arrives it unregisters, dismisses the banner, and then either calls onGranted or toasts
 * deniedMessage and calls onDenied. The Fragment variant works through its host activity, so the
 * banner and toast attach there.
 */
package com.fenrizo.kgdq.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenrizo.kgdq.util.toast
import java.util.concurrent.atomic.AtomicInteger

/**
 * 权限申请：申请期间在顶部展示用途说明
 */
object PermissionExt {
    /**
     * Gives each registration its own key, such as permission_1 and then permission_2, so
     * overlapping requests do not share a registry slot.
     */
    private val requestKey = AtomicInteger()

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun requestPermissionsWithDescription(
        activity: FragmentActivity,
        permissions: List<String>,
        description: String,
        deniedMessage: String,
        onDenied: () -> Unit,
        onGranted: () -> Unit
    ) = request(activity, permissions, description, deniedMessage, onDenied, onGranted)

    fun requestPermissionsWithDescription(
        fragment: Fragment,
        permissions: List<String>,
        description: String,
        deniedMessage: String,
        onDenied: () -> Unit,
        onGranted: () -> Unit
    ) = request(fragment.requireActivity(), permissions, description, deniedMessage, onDenied, onGranted)

    /**
     * Uses no banner and an empty denial callback, so a denial only shows reason as a toast.
     */
    fun FragmentActivity.requestPermissionWithNoDescription(
        permission: String,
        reason: String,
        onGranted: () -> Unit
    ) = request(this, listOf(permission), null, reason, {}, onGranted)

    /**
     * Already granted runs onGranted at once with no banner. Otherwise the banner (when there is a
     * description) shows while the system asks, and is dismissed when the answer comes.
     */
    private fun request(
        activity: FragmentActivity,
        permissions: List<String>,
        description: String?,
        deniedMessage: String,
        onDenied: () -> Unit,
        onGranted: () -> Unit
    ) {
        if (permissions.all { hasPermission(activity, it) }) {
            onGranted()
            return
        }
        val banner = description?.let { TopPermissionPopup(activity, it).apply { show() } }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // The registry form without a lifecycle owner may register at any point, unlike
        // registerForActivityResult. The callback unregisters the launcher itself, which is why
        // the launcher is held in a nullable var declared before the call.
        launcher = activity.activityResultRegistry.register(
            "permission_${requestKey.incrementAndGet()}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            banner?.dismiss()
            // An empty result map counts as a denial. Otherwise every requested permission must
            // come back granted.
            if (result.isNotEmpty() && result.values.all { it }) {
                onGranted()
            } else {
                activity.toast(deniedMessage)
                onDenied()
            }
        }
        launcher.launch(permissions.toTypedArray())
    }
}
