/*
 * Stand-in for the app maker's ad SDK (com.fenrizo.ads), an ad service that is not rebuilt here.
 * It keeps the configuration it is given, shows no ads, and reports a successful start.
 */
package com.fenrizo.ads

import android.app.Application
import android.util.Log

object AdSdk {
    interface StartCallback {
        fun onSuccess()
        fun onFailure(error: AdError?)
    }

    var config: AdConfig? = null
        private set
    var started = false
        private set

    fun initialize(application: Application, config: AdConfig) {
        this.config = config
        Log.d("AdSdk", "initialized for ${application.packageName}")
    }

    fun start(callback: StartCallback) {
        started = true
        callback.onSuccess()
    }
}

class AdError(val code: Int, val message: String?)

/** The settings MyApplication builds; the stand-in only keeps them. */
class AdConfig private constructor(val values: Map<String, Any?>) {
    class Builder {
        private val values = mutableMapOf<String, Any?>()
        private fun put(key: String, value: Any?) = apply { values[key] = value }
        fun setAppId(value: String) = put("appId", value)
        fun setAppName(value: String) = put("appName", value)
        fun setDebug(value: Boolean) = put("debug", value)
        fun setLogEnabled(value: Boolean) = put("logEnabled", value)
        fun setAdsEnabled(value: Boolean) = put("adsEnabled", value)
        fun setUseMediation(value: Boolean) = put("useMediation", value)
        fun setUmengAppKey(value: String) = put("umengAppKey", value)
        fun setChannel(value: String) = put("channel", value)
        fun setTrack(value: String) = put("track", value)
        fun setAppMark(value: String) = put("appMark", value)
        fun setApiAppId(value: String) = put("apiAppId", value)
        fun setSlotConfig(value: com.fenrizo.ads.gromore.GroMoreSlotConfig) = put("slotConfig", value)
        fun setFeedbackConfig(value: AdFeedbackConfig) = put("feedbackConfig", value)
        fun build() = AdConfig(values.toMap())
    }
}
