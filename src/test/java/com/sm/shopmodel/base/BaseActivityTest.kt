/*
 * Checks BaseActivity's template: a small subclass records the order in which its hooks run during
 * setup and on a new intent, and the tests also cover the toast, string and loading-dialog helpers
 * it inherits.
 */
package com.sm.shopmodel.base

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.sm.shopmodel.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class RecordingActivity : BaseActivity() {
        val calls = mutableListOf<String>()
        /**
         * Any layout works here; this one has lt_msg, so initView can prove the layout was set
         * before it ran.
         */
        override fun getLayoutId() = R.layout.layout_toast
        override fun initView() {
            calls += "initView " + (findViewById<TextView>(R.id.lt_msg) != null)
        }
        override fun initData() {
            calls += "initData"
        }
        override fun setListener() {
            calls += "setListener"
        }
        override fun onNewIntentInfo(intent: Intent?) {
            calls += "newIntent " + intent?.action
        }
    }

    /**
     * The controller is kept so a later intent can be delivered to the same activity.
     */
    private val controller = Robolectric.buildActivity(RecordingActivity::class.java).setup()
    private val activity = controller.get()

    @Test
    fun onCreateSetsLayoutThenInitViewDataAndListeners() {
        assertEquals(listOf("initView true", "initData", "setListener"), activity.calls)
    }

    @Test
    fun onNewIntentHandsTheIntentOn() {
        // newIntent delivers it through onNewIntent; the expected entry shows the base class hands
        // it on to onNewIntentInfo unchanged.
        controller.newIntent(Intent("shop.OPEN"))
        assertEquals("newIntent shop.OPEN", activity.calls.last())
    }

    @Test
    fun showToastTakesTextOrStringResource() {
        assertEquals("Shop", activity.string(R.string.app_name))
        activity.showToast(activity, "Saved")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Saved", toastText())
        activity.showToast(activity, R.string.app_name)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Shop", toastText())
    }

    @Test
    fun showLoadingShowsTheMessage() {
        activity.showLoading("Paying...")
        // The loading dialog is an AlertDialog, so its shadow exposes the message it was given.
        assertEquals("Paying...", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message)
    }

    private fun toastText() =
        ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.lt_msg).text.toString()
}
