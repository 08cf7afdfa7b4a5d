/*
 * Shorthand on any Context for getString, used by BaseActivity.showToast.
 */
package com.sm.shopmodel.base

import android.content.Context

fun Context.string(resId: Int): String = getString(resId)
