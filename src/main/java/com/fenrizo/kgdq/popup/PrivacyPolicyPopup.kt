/*
 * Shows a full-width, centred privacy and agreement dialog whose body text carries two tappable,
 * purple, underline-free agreement names. Tapping a name opens the matching AgreementActivity
 * page. Both buttons dismiss the dialog and then run the caller's callback. setPrivacyText does
 * the span work for any TextView, given a text and a map from substring to click action.
 */
package com.fenrizo.kgdq.popup

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.graphics.toColorInt
import androidx.fragment.app.FragmentActivity

import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.databinding.PopupPrivacyPolicyBinding
import com.fenrizo.kgdq.dialog.setBindDialog
import com.fenrizo.kgdq.web.AgreementActivity

/**
 * 显示隐私政策与用户协议弹窗
 */
fun FragmentActivity.showPrivacyPolicyPopup(
    userUrl: String = "",
    privacyUrl: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    setBindDialog<PopupPrivacyPolicyBinding> {
        setLayout(R.layout.popup_privacy_policy)
        setWidthScale(1f)
        setRadius(0f)
        // Outside taps and the back button are both blocked, so the two buttons are the only way
        // out and exactly one callback runs per showing.
        setCanceledOnTouchOutside(false)
        setCanceledOnBackPressed(false)
        setGravity(Gravity.CENTER)

        // The dialog argument may be null, hence the safe-call dismiss below; the callbacks still
        // run in that case.
        setAction { binding, dialog ->
            val clickMap = mapOf(
                "《用户协议》" to { AgreementActivity.startUserAgreement(requireActivity()) },
                "《隐私政策》" to { AgreementActivity.startPrivacy(requireActivity()) }
            )

            val fullContent =
                "我们非常重视对个人信息的保护,为了给您提供:更好的在线音乐服务,在您使用" +
                        "我们的产品前,请仔细阅读《隐私政策》和《用户协议》全部条款。点击\"同意并进入\"视为您已同意上述协议的全部内容。"

            // Both map keys appear in fullContent, so each becomes a link; a key missing from the
            // text would simply stay plain.
            binding.tvContent.setPrivacyText(fullContent, clickMap)

            // Dismiss comes first, so the callback runs while the dialog is already closing, and
            // it may show other UI.
            binding.tvConfirm.setOnClickListener {
                dialog?.dismiss()
                onConfirm()
            }
            binding.tvCancel.setOnClickListener {
                dialog?.dismiss()
                onCancel()
            }
        }
    }.show(this)
}

/**
 * 通用扩展逻辑：处理带点击的文本
 */
private fun TextView.setPrivacyText(text: String, clickMap: Map<String, () -> Unit>) {
    val spannable = SpannableString(text)
    val fullColor = Color.BLACK
    val highlightColor = "#8F63FF".toColorInt()

    // Every character gets black first, and the key ranges are layered on top with the highlight
    // colour and click span.
    spannable.setSpan(ForegroundColorSpan(fullColor), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    clickMap.forEach { (key, action) ->
        val startIndex = text.indexOf(key)
        // indexOf finds only the first occurrence, so a repeated key is linked once. For example,
        // a six-character key found at index 40 is spanned over [40, 46).
        if (startIndex != -1) {
            val endIndex = startIndex + key.length
            spannable.setSpan(ForegroundColorSpan(highlightColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) { action.invoke() }
                // Overriding without calling super drops both the link colour and the underline,
                // so the colour comes only from the separate ForegroundColorSpan.
                override fun updateDrawState(ds: TextPaint) { ds.isUnderlineText = false }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    this.text = spannable
    // ClickableSpan taps are delivered only with LinkMovementMethod. The transparent highlight
    // hides the tap background.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.highlightColor = Color.TRANSPARENT
}
