package com.sm.shopmodel

import android.app.Activity
import android.view.View
import android.webkit.WebView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app in Robolectric as Android does: the Application from the manifest, then the
 * activity that the MAIN/LAUNCHER intent resolves to. Prints what the screen then shows.
 * Not one of the tests: run it with `mvn -q test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(screen, launch).setup().get()
        println("Application: ${app.javaClass.name}, activity: ${screen.name}")
        println("WebView URL: ${shadowOf(activity.findViewById<WebView>(R.id.am_webView)).lastLoadedUrl}")
        println("Title bar shown: ${activity.findViewById<View>(R.id.ltb_layout).visibility == View.VISIBLE}")
    }
}
