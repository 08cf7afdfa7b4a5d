/*
 * Shows a web page full-screen inside the app. BaseActivity.onCreate inflates activity_main and
 * calls initView, which draws content under a transparent status bar with dark icons, hides
 * ltb_layout, configures the WebView and loads the start page. Two nested clients keep navigation
 * inside the WebView and tie the loading dialog to page progress.
 */
package com.sm.shopmodel

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.sm.shopmodel.base.BaseActivity
import com.sm.shopmodel.util.StatusBarUtil
import kotlin.system.exitProcess

class MainActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen with a plain explicit intent carrying no extras or flags.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_main

    override fun initView() {
        StatusBarUtil.setContentExtendToStatusBar(this, StatusBarUtil.BAR_BLACK)
        findViewById<RelativeLayout>(R.id.ltb_layout).visibility = View.GONE
        // Wide viewport with overview mode scales the page to the screen width; JavaScript, DOM
        // storage and script-opened windows are allowed for the page.
        findViewById<WebView>(R.id.am_webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.am_webView).settings.cacheMode = WebSettings.LOAD_DEFAULT
        findViewById<WebView>(R.id.am_webView).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.am_webView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.am_webView).settings.useWideViewPort = true
        findViewById<WebView>(R.id.am_webView).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.am_webView).settings.builtInZoomControls = false
        findViewById<WebView>(R.id.am_webView).isHorizontalScrollBarEnabled = false
        findViewById<WebView>(R.id.am_webView).setVerticalScrollbarOverlay(true)
        // Both clients are attached before loadUrl, so the first load already reports progress and
        // routes redirects.
        findViewById<WebView>(R.id.am_webView).webChromeClient = MyWebChromeClient(this)
        findViewById<WebView>(R.id.am_webView).webViewClient = MyWebViewClient()
        findViewById<WebView>(R.id.am_webView).loadUrl("https://www.shop.example")
    }

    override fun setListener() {
    }

    override fun initData() {
    }

    /**
     * Time of the last back press that showed the hint; starting at 0 makes the first press always
     * show it.
     */
    private var lastTime: Long = 0
    override fun onBackPressed() {
        val newTime = System.currentTimeMillis()
        // Example: a hint at 10000 ms and a press at 11500 ms gives 1500 < 2000, so the process
        // exits; a press at 12500 ms shows the hint again and resets lastTime.
        if (newTime - lastTime < 2000) {
            finish()
            exitProcess(0)
        } else {
            showToast(this, "Press again to exit")
            lastTime = newTime
        }
    }

    class MyWebViewClient : WebViewClient() {
        /**
         * Every link and redirect is reloaded in this same WebView, and returning true keeps the
         * system from handling the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    class MyWebChromeClient(private val activity: MainActivity) : WebChromeClient() {
        /**
         * Any progress below 100 shows the wait dialog, and reaching 100 dismisses it.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress < 100) {
                activity.showLoading()
            } else {
                activity.dismissLoading()
            }
        }
    }
}
