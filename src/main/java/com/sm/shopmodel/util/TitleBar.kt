/*
 * Custom title bar. Each constructor inflates layout_title_bar into this FrameLayout. When XML
 * attributes are present, it applies the TitleBar styleable values for the title text, the title
 * background and the left and right icons. Clicks on the left image, title and right image go to
 * listener fields filled by the setters. With no left listener, a left click finishes the host
 * Activity.
 */
package com.sm.shopmodel.util

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.sm.shopmodel.R

class TitleBar : FrameLayout {

    private var mContext: Context? = null

    /**
     * Each listener field starts null; the setters below replace it, and each parameter is
     * non-null, so once set a listener cannot be cleared.
     */
    private var mOnLeftListener: OnLeftListener? = null

    private var mOnTitleListener: OnTitleListener? = null

    private var mOnRightImgListener: OnRightImgListener? = null

    private var mOnRightListener: OnRightListener? = null

    /**
     * Inflates the layout with its defaults and sets the click handlers; no attributes apply.
     */
    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    /**
     * Used for XML inflation, so styleable attributes apply.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * Shared by all constructors: inflates the layout, applies the attributes, then wires the
     * click handlers.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        mContext = context
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true)
        // All attribute handling needs attrs, so a view built from a Context alone keeps the
        // layout's own title, icons and visibility.
        attrs?.let {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
            val title = typedArray.getString(R.styleable.TitleBar_titleText)
            // Resource ids default to 0, meaning unset, and the checks below skip any id left at
            // 0; with no rightIcon, for example, the right image stays as the layout defines it.
            val titleBack = typedArray.getResourceId(R.styleable.TitleBar_titleBackground, 0)
            val leftIcon = typedArray.getResourceId(R.styleable.TitleBar_leftIcon, 0)
            // The left icon shows unless leftIconVisible is set to false.
            val leftIconVisible = typedArray.getBoolean(R.styleable.TitleBar_leftIconVisible, true)
            typedArray.getBoolean(R.styleable.TitleBar_showBottomLine, true)
            val rightIcon = typedArray.getResourceId(R.styleable.TitleBar_rightIcon, 0)
            // Every value is read before recycling, since a TypedArray must not be used after
            // recycle.
            typedArray.recycle()

            if (!title.isNullOrEmpty()) {
                findViewById<TextView>(R.id.ltb_title).text = title
            }

            if (titleBack != 0) {
                findViewById<TextView>(R.id.ltb_title).setBackgroundResource(titleBack)
            }

            if (leftIcon != 0) {
                findViewById<ImageView>(R.id.ltb_leftImg).setImageResource(leftIcon)
            }

            findViewById<ImageView>(R.id.ltb_leftImg).visibility = if (leftIconVisible) View.VISIBLE else View.GONE

            // Only a set right icon makes the right image visible; nothing here hides it.
            if (rightIcon != 0) {
                findViewById<ImageView>(R.id.ltb_rightImg).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ltb_rightImg).setImageResource(rightIcon)
            }
            // Set only on the attrs path, so a view built from a Context alone keeps the default
            // fitsSystemWindows.
            fitsSystemWindows = true
        }
        // With no OnLeftListener the host context is cast to Activity and finished, so the view
        // must then sit in an Activity context.
        findViewById<ImageView>(R.id.ltb_leftImg).setOnClickListener {
            if (mOnLeftListener != null) {
                mOnLeftListener!!.onLeftClick()
            } else {
                (mContext as Activity).finish()
            }
        }

        findViewById<TextView>(R.id.ltb_title).setOnClickListener {
            // Title and right-image clicks do nothing until their listeners are set.
            if (mOnTitleListener != null)mOnTitleListener!!.onTitleClick()
        }

        findViewById<ImageView>(R.id.ltb_rightImg).setOnClickListener {
            if (mOnRightImgListener != null)mOnRightImgListener!!.onRightImgClick()
        }
    }

    /**
     * Passing null clears the title text.
     */
    fun setTitleText(title: CharSequence?) {
        findViewById<TextView>(R.id.ltb_title).apply {
            text = title
        }
    }
    

    // 接口方法 ↓
    fun setOnLeftListener(onLeftListener: OnLeftListener) {
        mOnLeftListener = onLeftListener
    }

    interface OnLeftListener {
        fun onLeftClick()
    }

    fun setOnTitleListener(onTitleListener: OnTitleListener) {
        mOnTitleListener = onTitleListener
    }

    interface OnTitleListener {
        fun onTitleClick()
    }

    fun setOnRightImgListener(onRightImgListener: OnRightImgListener) {
        mOnRightImgListener = onRightImgListener
    }

    interface OnRightImgListener {
        fun onRightImgClick()
    }

    fun setOnRightListener(onRightListener: OnRightListener) {
        mOnRightListener = onRightListener
    }

    interface OnRightListener {
        fun onTitleClick()
    }
}
