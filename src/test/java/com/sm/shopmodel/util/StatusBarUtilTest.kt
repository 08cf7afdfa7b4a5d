/*
 * Checks how setContentExtendToStatusBar lays content under a transparent status bar and picks the
 * icon colour from its type argument. Calls start from preset flags and a red bar, so the
 * assertions show which bits the method overwrites and which it leaves.
 */
package com.sm.shopmodel.util

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.sm.shopmodel.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusBarUtilTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val window = activity.window
    /**
     * Layout flags expected after every recognised call; the light-status-bar bit is added only
     * for dark icons.
     */
    private val layout = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    @Test
    fun contentGoesUnderATransparentBarWithIconsByType() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.RED
        StatusBarUtil.setContentExtendToStatusBar(activity)
        assertEquals(layout, window.decorView.systemUiVisibility)
        assertEquals(Color.TRANSPARENT, window.statusBarColor)
        val flags = window.attributes.flags
        assertEquals(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        assertEquals(0, flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // BAR_BLACK sets the light-status-bar bit, which gives dark icons; BAR_WHITE leaves it
        // out.
        StatusBarUtil.setContentExtendToStatusBar(activity, StatusBarUtil.BAR_BLACK)
        assertEquals(layout or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, window.decorView.systemUiVisibility)
        StatusBarUtil.setContentExtendToStatusBar(activity, StatusBarUtil.BAR_WHITE)
        assertEquals(layout, window.decorView.systemUiVisibility)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.RED
        // With an unrecognised type the flags stay as preset, yet the bar is still made
        // transparent.
        StatusBarUtil.setContentExtendToStatusBar(activity, "red")
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, window.decorView.systemUiVisibility)
        assertEquals(Color.TRANSPARENT, window.statusBarColor)
    }
}
