/*
 * Makes an activity's content draw beneath the status bar, using window flags chosen by API level.
 * From KitKat up to Marshmallow both system bars become translucent. On Marshmallow and later, the
 * content is laid out stably behind a transparent status bar that the window paints itself. The
 * two-argument form also sets the status-bar icon shade from BAR_WHITE or BAR_BLACK.
 */
package com.sm.shopmodel.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

class StatusBarUtil {

    companion object {

        const val BAR_WHITE = "white"

        const val BAR_BLACK = "black"

        /**
         * 内容延伸至透明状态栏
         */
        fun setContentExtendToStatusBar(activity: Activity) {
            // On API levels 19 to 22 the status bar color cannot be set, so translucent bars are
            // the only way to extend content.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val window: Window = activity.window
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
            val window = activity.window
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content start under the status bar
                // while insets stay constant.
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // statusBarColor only takes effect with DRAWS_SYSTEM_BAR_BACKGROUNDS set and
                // translucent status cleared, so this order lets the transparent color show.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.statusBarColor = Color.TRANSPARENT
            }
        }

        fun setContentExtendToStatusBar(activity: Activity, type: String) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val window: Window = activity.window
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
            val window = activity.window
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // BAR_WHITE keeps light icons and BAR_BLACK adds LIGHT_STATUS_BAR for dark icons;
                // any other string leaves systemUiVisibility unchanged but still makes the bar
                // transparent.
                if (type == BAR_WHITE) {
                    window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                } else if (type == BAR_BLACK) {
                    window.decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.statusBarColor = Color.TRANSPARENT
            }
        }
    }
}
