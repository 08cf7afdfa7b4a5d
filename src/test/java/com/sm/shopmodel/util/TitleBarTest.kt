/*
 * Checks TitleBar built straight from attributes: title text, title background, the two icons and
 * their visibility, then the click listeners and the left button's default of finishing the
 * hosting activity.
 */
package com.sm.shopmodel.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sm.shopmodel.MainActivity
import com.sm.shopmodel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TitleBarTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Builds the AttributeSet a layout inflater would pass, from resource attribute and value
     * pairs, and constructs the bar on the activity.
     */
    private fun inflate(vararg attrs: Pair<Int, String>): TitleBar {
        val builder = Robolectric.buildAttributeSet()
        attrs.forEach { builder.addAttribute(it.first, it.second) }
        return TitleBar(activity, builder.build())
    }

    /**
     * Icons are given colour resources, so each drawable is a ColorDrawable and its colour tells
     * which attribute reached which view, e.g. black on the left and white on the right.
     */
    private fun iconColor(bar: TitleBar, id: Int) = (bar.findViewById<ImageView>(id).drawable as ColorDrawable).color

    @Test
    fun attributesSetTitleBackgroundAndIcons() {
        val bar = inflate(
            R.attr.titleText to "Cart",
            R.attr.titleBackground to "@android:color/white",
            R.attr.leftIcon to "@android:color/black",
            R.attr.rightIcon to "@android:color/white",
        )
        val title = bar.findViewById<TextView>(R.id.ltb_title)
        assertEquals("Cart", title.text.toString())
        assertEquals(Color.WHITE, (title.background as ColorDrawable).color)
        assertEquals(Color.BLACK, iconColor(bar, R.id.ltb_leftImg))
        // Giving rightIcon makes the right image visible.
        assertEquals(View.VISIBLE, bar.findViewById<View>(R.id.ltb_rightImg).visibility)
        assertEquals(Color.WHITE, iconColor(bar, R.id.ltb_rightImg))
        bar.setTitleText("Orders")
        assertEquals("Orders", title.text.toString())

        // Without rightIcon the right image is GONE; leftIconVisible false hides the left image
        // but keeps its default drawable.
        val plain = inflate(R.attr.titleText to "", R.attr.leftIconVisible to "false")
        assertEquals("", plain.findViewById<TextView>(R.id.ltb_title).text.toString())
        assertEquals(View.GONE, plain.findViewById<View>(R.id.ltb_leftImg).visibility)
        assertNotNull(plain.findViewById<ImageView>(R.id.ltb_leftImg).drawable)
        assertEquals(View.GONE, plain.findViewById<View>(R.id.ltb_rightImg).visibility)
    }

    @Test
    fun clicksReachListenersAndLeftFinishesWithoutOne() {
        val clicks = mutableListOf<String>()
        val bar = inflate()
        bar.setOnLeftListener(object : TitleBar.OnLeftListener {
            override fun onLeftClick() { clicks += "left" }
        })
        bar.setOnTitleListener(object : TitleBar.OnTitleListener {
            override fun onTitleClick() { clicks += "title" }
        })
        bar.setOnRightImgListener(object : TitleBar.OnRightImgListener {
            override fun onRightImgClick() { clicks += "right" }
        })
        listOf(R.id.ltb_leftImg, R.id.ltb_title, R.id.ltb_rightImg).forEach { bar.findViewById<View>(it).performClick() }
        assertEquals(listOf("left", "title", "right"), clicks)
        // A left listener takes the place of the default, so the activity keeps running.
        assertFalse(activity.isFinishing)

        // A fresh bar with no left listener finishes the activity it was built on.
        inflate().findViewById<View>(R.id.ltb_leftImg).performClick()
        assertTrue(activity.isFinishing)
    }
}
