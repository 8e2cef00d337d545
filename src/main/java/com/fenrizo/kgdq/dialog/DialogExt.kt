/*
 * Builds two ready-made dialogs on setBindDialog: a centred confirm/cancel prompt and a full-width
 * bottom sheet of ringtone choices. Every click handler dismisses first and then runs the caller's
 * callback, so the dialog is already closing when that callback opens anything new.
 */
package com.fenrizo.kgdq.dialog

import android.view.Gravity
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.databinding.DialogCommonBinding
import com.fenrizo.kgdq.databinding.DialogRingtoneOptionsBinding

/**
 * 确认/取消弹窗；bgImg 为 -1 时不设背景图。确认后依次回调 onConfirm、onGoSettingClick
 */
fun FragmentActivity.showPermissionDialogWithContent(
    bgImg: Int,
    title: String,
    content: String,
    onConfirm: () -> Unit = {},
    onGoSettingClick: () -> Unit = {}
) {
    setBindDialog<DialogCommonBinding> {
        setLayout(R.layout.dialog_common)
        setWidthScale(0.85f)
        setRadius(16f)
        setAction { binding, dialog ->
            if (bgImg != -1) binding.llBgImg.setBackgroundResource(bgImg)
            binding.tvTitle.text = title
            binding.tvContent.text = content
            // An empty content string hides the text view, leaving only the title.
            binding.tvContent.isVisible = content.isNotEmpty()
            binding.btnConfirm.setOnClickListener {
                dialog?.dismiss()
                // Both callbacks run on confirm, onConfirm first. A caller passes whichever it
                // needs and the other stays an empty default.
                onConfirm()
                onGoSettingClick()
            }
            binding.btnCancel.setOnClickListener { dialog?.dismiss() }
        }
    }.show(this)
}

/**
 * 铃声设置选项弹窗
 */
fun showRingtoneOptionsDialog(
    activity: FragmentActivity,
    onPhoneRingtoneClick: () -> Unit,
    onAlarmRingtoneClick: () -> Unit,
    onDismiss: () -> Unit
) {
    setBindDialog<DialogRingtoneOptionsBinding> {
        setLayout(R.layout.dialog_ringtone_options)
        setWidthScale(1f)
        setGravity(Gravity.BOTTOM)
        // Runs on every close, including after either option button has dismissed the sheet.
        setOnDismiss(onDismiss)
        setAction { binding, dialog ->
            binding.btnSetPhoneRingtone.setOnClickListener {
                dialog?.dismiss()
                onPhoneRingtoneClick()
            }
            binding.btnSetAlarmRingtone.setOnClickListener {
                dialog?.dismiss()
                onAlarmRingtoneClick()
            }
            binding.btnCancel.setOnClickListener { dialog?.dismiss() }
        }
    }.show(activity)
}
