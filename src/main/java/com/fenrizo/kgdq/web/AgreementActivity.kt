/*
 * Shows a web page on a screen built in code: a 48 dp back row above a WebView that fills the
 * rest. The URL arrives as the url extra, set by the start helpers for the privacy policy or the
 * user agreement.
 */
package com.fenrizo.kgdq.web

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SizeUtils
import com.fenrizo.kgdq.constants.CommonConstants

/**
 * 隐私政策 / 用户协议页面
 */
class AgreementActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        val webView = WebView(this).apply { webViewClient = WebViewClient() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(TextView(context).apply {
                text = "‹ 返回"
                textSize = 17f
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER_VERTICAL
                setPadding(SizeUtils.dp2px(16f), 0, 0, 0)
                setOnClickListener { finish() }
            }, LinearLayout.LayoutParams(MATCH_PARENT, SizeUtils.dp2px(48f)))
            // Height 0 with weight 1 gives the WebView all the height left under the back row.
            addView(webView, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        })
        webView.loadUrl(intent.getStringExtra(KEY_URL).orEmpty())
    }

    companion object {
        private const val KEY_URL = "url"

        fun startPrivacy(activity: Activity) = start(activity, CommonConstants.PRIVACY_POLICY)

        fun startUserAgreement(activity: Activity) = start(activity, CommonConstants.USER_AGREEMENT)

        private fun start(activity: Activity, url: String) {
            // The URL travels under KEY_URL, the same key onCreate reads.
            activity.startActivity(Intent(activity, AgreementActivity::class.java).putExtra(KEY_URL, url))
        }
    }
}
