/*
 * Stores the running Application in INSTANCE; reading it before onCreate throws.
 */
package com.sm.shopmodel.base

import android.app.Application

class BaseApp: Application() {

    companion object {
        lateinit var INSTANCE: Application
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
    }
}
