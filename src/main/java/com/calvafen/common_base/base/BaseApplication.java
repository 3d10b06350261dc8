/*
 * Application that keeps a static context and sets up both preference helpers in onCreate;
 * getContext returns null until onCreate has run.
 */
package com.calvafen.common_base.base;

import android.app.Application;
import android.content.Context;

import com.calvafen.common_base.util.SPPermanentStorageUtil;
import com.calvafen.common_base.util.SharedPreferenceUtil;

public class BaseApplication extends Application {
    /**
     * 页面返回时是否需要刷新
     */
    public static boolean isRefresh;
    /**
     * 推送注册 id
     */
    public static String registrationId;
    public static boolean isDebug;
    public static String channel;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Initialised here so stored tokens can be read once activities and requests start.
        SharedPreferenceUtil.init(this);
        SPPermanentStorageUtil.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
