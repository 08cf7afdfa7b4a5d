/*
 * Drives MainActivity in Robolectric and checks what a user meets: the shop page loaded full
 * screen in a WebView, one loading dialog while it loads, links kept in the WebView, back pressed
 * twice to exit, and the open helper. The WebView's clients and state are reached through
 * Robolectric shadows.
 */
package com.sm.shopmodel

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.sm.shopmodel.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new instance per test, so every test gets its own activity, already through
     * setup(), that is created, started and resumed.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val webView = activity.findViewById<WebView>(R.id.am_webView)

    @Test
    fun startShowsShopPageFullScreen() {
        assertSame(RuntimeEnvironment.getApplication(), BaseApp.INSTANCE)
        assertEquals("https://www.shop.example", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled && webView.settings.domStorageEnabled)
        assertTrue(webView.settings.useWideViewPort && webView.settings.loadWithOverviewMode)
        assertFalse(webView.settings.builtInZoomControls || webView.isHorizontalScrollBarEnabled)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ltb_layout).visibility)
        // A transparent bar plus the light-status-bar bit means the page draws under the bar with
        // dark icons.
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        val flags = activity.window.decorView.systemUiVisibility
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    @Test
    fun progressShowsOneLoadingDialogUntil100() {
        val chrome = shadowOf(webView).webChromeClient
        chrome.onProgressChanged(webView, 30)
        chrome.onProgressChanged(webView, 60)
        val dialog = ShadowDialog.getLatestDialog()
        // Two progress steps below 100 must not stack dialogs: distinct() collapses repeat entries
        // of the same dialog, so the count stays 1 only if that dialog is reused.
        assertEquals(1, ShadowDialog.getShownDialogs().distinct().size)
        assertTrue(dialog.isShowing)
        assertEquals("loading...", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // Only reaching 100 dismisses the dialog.
        chrome.onProgressChanged(webView, 100)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun linksLoadInsideTheWebView() {
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://www.shop.example/cart")
        assertEquals("https://www.shop.example/cart", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun backShowsToastThenSecondPressExits() {
        activity.onBackPressed()
        // The toast is posted to the main looper, so it exists only after the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.lt_msg)
        assertEquals("Press again to exit", toast.text.toString())
        assertFalse(activity.isFinishing)

        var status: Int? = null
        val previous = System.getSecurityManager()
        // System.exit would end the test JVM, so this manager records the exit code and throws to
        // stop it, while letting every other permission check pass.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(code: Int) {
                status = code
                throw SecurityException("exit $code")
            }
        })
        try {
            // The exception from checkExit ends this call early, so isFinishing being true below
            // means finish ran before the exit.
            activity.onBackPressed()
        } catch (expected: SecurityException) {
        } finally {
            // Restored in finally so later tests run without the intercepting manager.
            System.setSecurityManager(previous)
        }
        assertEquals(0, status)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun openStartsTheShopScreen() {
        MainActivity.open(activity)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
