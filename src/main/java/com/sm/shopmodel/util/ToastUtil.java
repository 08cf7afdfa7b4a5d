/*
 * Shows a short custom-layout toast near the bottom of the screen, posted to the main looper. One
 * lazily built Toast and its message view are static state shared by every later call, which only
 * swaps the text. Each call also registers a layout listener on the calling activity's window that
 * records the visible frame height.
 */
package com.sm.shopmodel.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.sm.shopmodel.R;
import com.sm.shopmodel.base.BaseApp;

public class ToastUtil {
    private static int mWindowHeight;
    private static Toast toast;

    private static TextView ltsMsg;

    public static void showToast(Context context, String msg) {
        getH(context);
        Runnable showToastRunable = () -> {
            if (toast == null) {
                toast = new Toast(BaseApp.INSTANCE);
                // The offset is fixed when the toast is first built. If the listener has not fired
                // yet, mWindowHeight is 0, so a 1920-pixel display gives 1920 / 11 = 174.
                int mvheight = ((WindowManager) BaseApp.INSTANCE.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() + mWindowHeight;
                // 因为是自定义的，所以需要自己设置y轴的位置
                toast.setGravity(Gravity.BOTTOM, 0, (mvheight) / 11);
                toast.setDuration(Toast.LENGTH_SHORT);
                @SuppressLint("InflateParams") View toastView = LayoutInflater.from(BaseApp.INSTANCE).inflate(R.layout.layout_toast, null);
                ltsMsg = toastView.findViewById(R.id.lt_msg);
                toast.setView(toastView);
            }

            ltsMsg.setText(msg);
            toast.show();
        };

        new Handler(BaseApp.INSTANCE.getMainLooper()).post(showToastRunable);
    }

    private static void getH(Context context) {

        // The context must be an Activity; any other Context throws ClassCastException here.
        final View decorView = ((Activity) context).getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int heightDif = rect.height();

            //初始化
            if (mWindowHeight == 0) {
                mWindowHeight = heightDif;
            } else {
                //不相等, 说明键盘弹出或隐藏
                if (mWindowHeight != heightDif) {
                    int i = mWindowHeight - heightDif;
                    System.out.println("SoftKeyboard height = " + i);
                }
            }
        });
    }



}
