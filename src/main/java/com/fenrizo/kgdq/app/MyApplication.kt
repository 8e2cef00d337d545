/*
 * Sets up process-wide state that the app's screens share: the application object stores itself
 * for getInstance, initializes the preferences helper first in onCreate, and acts as a
 * ViewModelStoreOwner whose store lasts as long as the process. Receiver registration made through
 * this object becomes non-exported on newer Android versions. Ad setup is not run in onCreate.
 * initGroMoreSdk must be called on its own, and it builds the slot config and the feedback config,
 * puts both into the main config, and only then initializes and starts the ad SDK.
 */
package com.fenrizo.kgdq.app

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.blankj.utilcode.util.LogUtils
import com.fenrizo.ads.AdConfig
import com.fenrizo.ads.AdError
import com.fenrizo.ads.AdFeedbackConfig
import com.fenrizo.ads.AdSdk
import com.fenrizo.ads.gromore.GroMoreSlotConfig
import com.fenrizo.kgdq.R
import com.fenrizo.kgdq.module.activty.mine.FeedbackActivity
import com.fenrizo.kgdq.util.SpUtil

class MyApplication : Application(), ViewModelStoreOwner {

    companion object {
        private lateinit var instance: MyApplication

        /**
         * Calling this before onCreate has set instance throws
         * UninitializedPropertyAccessException, because instance is lateinit.
         */
        fun getInstance(): MyApplication {
            return instance
        }
    }

    /**
     * This reads true when the "isFirst" key has never been stored, and it only works once
     * SpUtil.init has run in onCreate.
     */
    private fun isFirstLaunch(): Boolean = SpUtil.spGetBoolean("isFirst", true)

    /**
     * A single store belongs to the application rather than to any activity, so view models
     * obtained through this owner can be shared by every screen.
     */
    override val viewModelStore: ViewModelStore = ViewModelStore()

    // Android 14 兼容：目标 SDK 34 及以上时注册广播需显式传入导出标志
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        // The three-argument overload is used only when both the device and the target SDK are 34
        // or higher. In that case every receiver registered through this Application is not
        // exported: it still gets the system's broadcasts, but other apps cannot send to it.
        return if (Build.VERSION.SDK_INT >= 34 && applicationInfo.targetSdkVersion >= 34)
            super.registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
        else
            super.registerReceiver(receiver, filter)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else so that code run later can reach the application through
        // getInstance.
        instance = this

        // SP 必须最早初始化
        SpUtil.init(this)
    }

    /**
     * Kept out of onCreate, so the ad SDK stays idle until a caller runs this method.
     */
    fun initGroMoreSdk() {
        val groMoreSlotConfig = GroMoreSlotConfig.Builder()
            .setSplashCodeId("YOUR_SPLASH_CODE_ID")
            .setRewardCodeId("YOUR_REWARD_CODE_ID")
            .setFullScreenCodeId("YOUR_FULL_SCREEN_CODE_ID")
            .setBannerCodeId("YOUR_BANNER_CODE_ID")
            .build()

        val feedbackConfig = AdFeedbackConfig.Builder()
            .setTriggerInterval(5)
            .setNavigator { activity, _ ->
                activity.startActivity(Intent(this@MyApplication, FeedbackActivity::class.java))
            }
            .build()

        val adConfig = AdConfig.Builder()
            .setAppId("YOUR_AD_APP_ID")
            .setAppName(getString(R.string.app_name))
            .setDebug(false)
            .setLogEnabled(false)
            .setAdsEnabled(true) // 广告SDK总开关（true=启用，false=关闭）
            .setUseMediation(true) // 接入GroMore（mediation）请改为 true
            .setUmengAppKey("YOUR_UMENG_APP_KEY")
            .setChannel("xiaomi")
            .setTrack("quanminkge")
            .setAppMark("7")
            .setApiAppId("YOUR_API_APP_ID")
            .setSlotConfig(groMoreSlotConfig)
            .setFeedbackConfig(feedbackConfig)
            .build()

        // initialize must come before start. The start result is only logged, and a failure is not
        // retried.
        AdSdk.initialize(this, adConfig)
        AdSdk.start(object : AdSdk.StartCallback {
            override fun onSuccess() {
                LogUtils.d("Ad SDK started")
            }

            override fun onFailure(error: AdError?) {
                // A null error is logged as code -1 with an empty message.
                LogUtils.e("Ad SDK start failed: ${error?.code ?: -1}, ${error?.message.orEmpty()}")
            }
        })
    }
}
