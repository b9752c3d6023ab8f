/*
 * Shows one web page in a WebView under a title bar. Callers go through start, which puts the
 * title and the address into the intent. onCreate reads both back, configures the WebView, loads
 * the address and reports it to the Sensors Data tracker. The back button finishes the activity,
 * and onDestroy tears the WebView down.
 */
package com.drabedex.master.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.drabedex.master.databinding.ActivityWebviewBinding

import kotlin.LazyThreadSafetyMode

import unnamed.singleClick

/**
 * 一个通用 WebView
 */
class WebViewActivity : AppCompatActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, so the first binding
     * use in onCreate also installs the layout. NONE skips locking because only the main thread
     * reads it.
     */
    private val binding: ActivityWebviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWebviewBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    companion object {
        private const val TITLE_KEY = "title"
        private const val LOAD_DATA_KEY = "load_data"

        fun start(context: Context, title: String, path: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(TITLE_KEY, title)
            intent.putExtra(LOAD_DATA_KEY, path)
            context.startActivity(intent)
        }
    }

    /**
     * Called after super.onDestroy. It stops loading, drops history, clears the chrome client and
     * swaps in a plain WebViewClient before removing child views and destroying the WebView, which
     * must not be used afterwards.
     */
    private fun destroyWebView() {
        binding.webView.apply {
            stopLoading()
            clearHistory()
            webChromeClient = null
            webViewClient = WebViewClient()
            removeAllViews()
            destroy()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(webView: WebView) {
        webView.settings.apply {
            allowFileAccess = true
            setGeolocationEnabled(true)
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            domStorageEnabled = true
            // JavaScript, DOM storage, geolocation and file access are on, but an HTTPS page may
            // not load HTTP resources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webView.run {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使状态栏字体变成黑色
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.ivBack.singleClick {
            finish()
        }
        binding.tvTitle.text = intent.getStringExtra(TITLE_KEY).orEmpty()
        initWebView(binding.webView)
        binding.webView.apply {
            // A missing extra becomes an empty string, which is still passed both to loadUrl and
            // to the tracker call.
            val url = intent.getStringExtra(LOAD_DATA_KEY).orEmpty()
            loadUrl(url)
            //神策方法，检测页面地址
            SensorsDataAutoTrackHelper.loadUrl2(this, url)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyWebView()
    }
}
