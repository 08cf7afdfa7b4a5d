/*
 * Checks ToastUtil: a call from a background thread still shows the custom toast, placed at the
 * bottom and raised off the edge, and a second call reuses that toast with new text.
 */
package com.sm.shopmodel.util

import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import com.sm.shopmodel.MainActivity
import com.sm.shopmodel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastUtilTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun showsFromAnyThreadAndReusesOneToast() {
        val caller = Thread { ToastUtil.showToast(activity, "Added to cart") }
        caller.start()
        // join waits for the call, then idling the main looper runs the show it posted there.
        caller.join()
        shadowOf(Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast()
        assertEquals("Added to cart", toast.view!!.findViewById<TextView>(R.id.lt_msg).text.toString())
        assertEquals(Gravity.BOTTOM, toast.gravity)
        // The offset is at least one eleventh of the screen height, e.g. 160 px or more on a 1760
        // px display.
        assertTrue(toast.yOffset >= activity.windowManager.defaultDisplay.height / 11)

        ToastUtil.showToast(activity, "Removed")
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(toast, ShadowToast.getLatestToast())
        assertEquals("Removed", toast.view!!.findViewById<TextView>(R.id.lt_msg).text.toString())
    }
}
