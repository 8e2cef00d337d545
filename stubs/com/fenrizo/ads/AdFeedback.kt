/*
 * Stand-in for the feedback part of the app maker's ad SDK (com.fenrizo.ads, not rebuilt here):
 * the feedback trigger settings and the request, result and listener of a feedback submission.
 */
package com.fenrizo.ads

import android.app.Activity

class AdFeedbackConfig private constructor(
    val triggerInterval: Int,
    val navigator: ((Activity, String?) -> Unit)?
) {
    class Builder {
        private var triggerInterval = 0
        private var navigator: ((Activity, String?) -> Unit)? = null
        fun setTriggerInterval(value: Int) = apply { triggerInterval = value }
        fun setNavigator(value: (Activity, String?) -> Unit) = apply { navigator = value }
        fun build() = AdFeedbackConfig(triggerInterval, navigator)
    }
}

class AdFeedbackSubmitRequest private constructor(
    val feedbackContent: String?,
    val contact: String?,
    val adIssue: String?
) {
    class Builder {
        private var feedbackContent: String? = null
        private var contact: String? = null
        private var adIssue: String? = null
        fun setFeedbackContent(value: String) = apply { feedbackContent = value }
        fun setContact(value: String) = apply { contact = value }
        fun setAdIssue(value: String) = apply { adIssue = value }
        fun build() = AdFeedbackSubmitRequest(feedbackContent, contact, adIssue)
    }
}

class AdFeedbackSubmitResult(val feedbackContent: String, val contact: String, val adIssue: String?)

abstract class AdFeedbackSubmitListener {
    abstract fun onSuccess(result: AdFeedbackSubmitResult)
    abstract fun onFailure(code: Int, message: String?)
}
