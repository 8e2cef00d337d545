/*
 * Small helpers: a short toast on any Context and a hand-off from an activity to GroMoreSdk's
 * full-screen ad loader.
 */
package com.fenrizo.kgdq.util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.fenrizo.ads.gromore.GroMoreSdk

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * 请求全屏广告
 */
fun FragmentActivity.loadFullScreenAds() {
    GroMoreSdk.loadFullScreenAd(this)
}
