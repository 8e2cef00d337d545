/*
 * Stand-in for the GroMore part of the app maker's ad SDK (com.fenrizo.ads.gromore, not rebuilt
 * here): slot settings, a full-screen ad request that shows nothing, and feedback submission that
 * checks the request and logs it.
 */
package com.fenrizo.ads.gromore

import android.app.Activity
import android.util.Log
import com.fenrizo.ads.AdFeedbackSubmitListener
import com.fenrizo.ads.AdFeedbackSubmitRequest
import com.fenrizo.ads.AdFeedbackSubmitResult

object GroMoreSdk {
    private const val TAG = "GroMoreSdk"

    /** No ad is served by the stand-in, so nothing is shown. */
    fun loadFullScreenAd(activity: Activity) {
        Log.d(TAG, "full-screen ad requested by ${activity.javaClass.simpleName}: none to show")
    }

    fun submitFeedback(request: AdFeedbackSubmitRequest, listener: AdFeedbackSubmitListener) {
        val content = request.feedbackContent
        val contact = request.contact
        if (content.isNullOrBlank() || contact.isNullOrBlank()) {
            listener.onFailure(-1, "feedback content and contact are required")
            return
        }
        Log.i(TAG, "feedback: $content, contact: $contact, issue: ${request.adIssue}")
        listener.onSuccess(AdFeedbackSubmitResult(content, contact, request.adIssue))
    }
}

class GroMoreSlotConfig private constructor(val codeIds: Map<String, String>) {
    class Builder {
        private val codeIds = mutableMapOf<String, String>()
        fun setSplashCodeId(value: String) = apply { codeIds["splash"] = value }
        fun setRewardCodeId(value: String) = apply { codeIds["reward"] = value }
        fun setFullScreenCodeId(value: String) = apply { codeIds["fullScreen"] = value }
        fun setBannerCodeId(value: String) = apply { codeIds["banner"] = value }
        fun build() = GroMoreSlotConfig(codeIds.toMap())
    }
}
