/*
 * Collects a feedback text and a phone number from two input fields and sends them through
 * GroMoreSdk as an ad feedback request. The click handler checks both fields in order and stops at
 * the first empty one with a toast. Only then does it build the request, which always carries the
 * same fixed ad-issue label. On success it shows a toast and closes the screen. The companion's
 * startActivity opens this screen through ActivityStarter.
 */
package com.fenrizo.kgdq.module.activty.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.fenrizo.ads.AdFeedbackSubmitListener
import com.fenrizo.ads.AdFeedbackSubmitRequest
import com.fenrizo.ads.AdFeedbackSubmitResult
import com.fenrizo.ads.gromore.GroMoreSdk
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.databinding.ActivityFeedbackBinding
import com.fenrizo.kgdq.module.base.BaseActivity
import com.fenrizo.kgdq.module.fragment.mine.MineViewModel
import com.fenrizo.kgdq.util.ActivityStarter
import com.fenrizo.kgdq.util.toast

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, MineViewModel>() {


    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // Top padding equal to the status bar height keeps the content from being drawn under the
        // status bar.
        mViewBinding.bodyView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        mViewBinding.tvFeedbackNext.setOnClickListener(
            View.OnClickListener { view ->

                val feedContent =
                    mViewBinding.etFeedbackContent.text.toString()
                val feedbackPhone =
                    mViewBinding.etFeedbackPhone.text.toString()
                // Content is checked before the phone, so with both fields empty only the content
                // prompt appears. Text of only spaces passes, because isEmpty only tests for
                // length zero.
                if (TextUtils.isEmpty(feedContent)) {
                    Toast.makeText(this, "请输入您的建议或意见", Toast.LENGTH_SHORT).show()
                    return@OnClickListener
                }
                if (TextUtils.isEmpty(feedbackPhone)) {
                    Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_SHORT).show()
                    return@OnClickListener
                }
                // Each tap that passes both checks starts a new submission using the text
                // currently in the fields.
                GroMoreSdk.submitFeedback(
                    AdFeedbackSubmitRequest.Builder()
                        .setFeedbackContent(feedContent)
                        .setContact(feedbackPhone)
                        .setAdIssue("广告错误")
                        .build(),
                    object : AdFeedbackSubmitListener() {
                        override fun onSuccess(result: AdFeedbackSubmitResult) {
                            toast("反馈提交成功")
                            // The screen closes only on success, after the toast is queued.
                            finish()
                        }

                        // Failure keeps the screen and the typed text, so the user can try again.
                        override fun onFailure(code: Int, message: String?) {
                            LogUtils.e("code:$code,message:$message")
                            toast(getString(R.string.feedback_submit_failed))
                        }
                    })
            })

    }


    companion object {
        fun startActivity(activity: FragmentActivity) {
            ActivityStarter.create(activity)
                .startActivity(FeedbackActivity::class.java)
        }
    }


}
