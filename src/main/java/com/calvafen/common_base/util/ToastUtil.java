/*
 * Shows short toasts through one lazily created shared instance, and replaces any toast still on
 * screen.
 */
package com.calvafen.common_base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示，新提示替换正在显示的提示
 */
public class ToastUtil {
    private static volatile ToastUtil instance;
    private Toast toast;

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        if (instance == null) {
            synchronized (ToastUtil.class) {
                if (instance == null) {
                    instance = new ToastUtil();
                }
            }
        }
        return instance;
    }

    public void show(Context context, String msg) {
        // Cancelling the earlier toast makes a new message appear at once instead of waiting in
        // the queue behind it.
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the stored toast from holding on to an Activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
