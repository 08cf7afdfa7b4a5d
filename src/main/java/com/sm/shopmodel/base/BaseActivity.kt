/*
 * Base screen template: onCreate sets the layout from getLayoutId, then calls initView, initData
 * and setListener in that order, so views exist before data or listeners use them. Subclasses also
 * get toast and loading-dialog helpers, and onNewIntent is forwarded to an overridable hook.
 */
package com.sm.shopmodel.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.kongzue.dialog.v3.TipDialog
import com.kongzue.dialog.v3.WaitDialog
import com.sm.shopmodel.util.ToastUtil

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView()
        initData()
        setListener()
    }

    /**
     * 布局id
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化控件
     */
    abstract fun initView()

    /**
     * 设置监听
     */
    abstract fun setListener()

    /**
     * 初始化数据
     */
    abstract fun initData()

    ///////////////// 工具方法 //////////////////
    fun showToast(context: Context, msg: String) {
        ToastUtil.showToast(context, msg)
    }

    fun showToast(context: Context, @StringRes msg: Int) {
        // The resource id is resolved through the Context.string extension before being shown.
        ToastUtil.showToast(context, string(msg))
    }

    fun showLoading() {
        WaitDialog.show(this, "loading...")
    }

    fun showLoading(msg: String) {
        WaitDialog.show(this, msg)
    }

    fun dismissLoading() {
        // Closes the dialog from showLoading, so both loading helpers share this one dismiss.
        TipDialog.dismiss()
    }
    ///////////////// 工具方法 ///////////////////


    ///////////////// 启动模式 ///////////////////
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        onNewIntentInfo(intent)
    }

    /**
     * Empty by default; override it to react when an existing instance receives a new intent.
     */
    protected open fun onNewIntentInfo(intent: Intent?) {}
    ///////////////// 启动模式 ///////////////////


}
