/*
 * Opens two song popups: the full-screen player and a bottom sheet that sets a song as the phone
 * or alarm ringtone. The sheet dismisses itself before calling setRingtone. setRingtone either
 * routes to the write-settings permission or hands the song URL to RingtoneUtils, and the outcome
 * is reported by toast.
 */
package com.fenrizo.kgdq.util

import android.content.Context
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.data.SongList
import com.fenrizo.kgdq.databinding.PopupRingsToneBinding
import com.fenrizo.kgdq.dialog.setBindDialog
import com.fenrizo.kgdq.dialog.showPermissionDialogWithContent
import com.fenrizo.kgdq.popup.LeftToRightPopup
import unnamed.RingtoneUtils

object PopUtils {

    /**
     * 全屏播放器
     */
    fun showPop(context: Context, song: SongList) {
        LeftToRightPopup(context, song).show()
    }

    /**
     * 铃声设置弹窗
     */
    fun showRingsTonePop(context: Context, song: SongList) {
        // The cast throws ClassCastException unless the context is a FragmentActivity, whose
        // fragment manager show needs.
        val activity = context as FragmentActivity
        setBindDialog<PopupRingsToneBinding> {
            setLayout(R.layout.popup_rings_tone)
            setWidthScale(1f)
            setGravity(Gravity.BOTTOM)
            setAction { binding, dialog ->
                binding.tvPhoneRingtone.setOnClickListener {
                    dialog?.dismiss()
                    setRingtone(activity, song, isAlarm = false)
                }
                binding.tvAlarmRingtone.setOnClickListener {
                    dialog?.dismiss()
                    setRingtone(activity, song, isAlarm = true)
                }
                binding.tvCancel.setOnClickListener { dialog?.dismiss() }
            }
        }.show(activity)
    }

    /**
     * Setting a ringtone needs the modify-system-settings permission; without it only the route to
     * the settings screen is offered.
     */
    private fun setRingtone(activity: FragmentActivity, song: SongList, isAlarm: Boolean) {
        if (!RingtoneUtils.hasWriteSettingsPermission(activity)) {
            // Only onGoSettingClick is passed, so confirming opens the system settings screen and
            // the ringtone is not set in this call. The user has to tap again after granting.
            activity.showPermissionDialogWithContent(
                -1,
                "该功能需要开启修改系统设置权限",
                "",
                onGoSettingClick = { RingtoneUtils.requestWriteSettingsPermission(activity) }
            )
            return
        }
        // RingtoneUtils calls this on the main thread with a message that already names the
        // failure, so it is shown as is.
        val onFailure: (String) -> Unit = { activity.toast(it) }
        if (isAlarm) {
            RingtoneUtils.setAlarmRingtone(activity, song.url, { activity.toast("设置闹钟铃声成功") }, onFailure)
        } else {
            RingtoneUtils.setPhoneRingtone(activity, song.url, { activity.toast("设置电话铃声成功") }, onFailure)
        }
    }
}
