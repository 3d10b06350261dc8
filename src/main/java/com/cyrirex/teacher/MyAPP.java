/*
 * Teacher app startup. On every launch it registers the route classes and initialises ARouter. The
 * push SDK starts only when the stored privacy_agreement flag is true, either at launch or later
 * when the matching broadcast arrives.
 */
package com.cyrirex.teacher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.util.SPPermanentStorageUtil;

import java.lang.reflect.Method;

import cn.jpush.android.api.JPushInterface;

/**
 * 教师端 Application：路由、推送；同意隐私协议后才初始化第三方 SDK
 */
public class MyAPP extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initRouter();
        // 首页同意隐私协议后发出此广播
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (SPPermanentStorageUtil.read("privacy_agreement", false)) {
                    initSdk();
                }
            }
        }, new IntentFilter("studayaAndroidTeacherInitSdkReceiver"));
        if (SPPermanentStorageUtil.read("privacy_agreement", false)) {
            initSdk();
        }
    }

    /**
     * 路由表由 arouter-compiler 生成；启动时直接登记（构建插件的做法），不扫描 dex
     */
    private void initRouter() {
        // Each name is appended to the routes package prefix and passed to LogisticsCenter's
        // private static register method. Any reflection failure is rethrown unchecked, so startup
        // stops instead of running without routes.
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + name);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs only after every route class has been registered.
        ARouter.init(this);
    }

    private void initSdk() {
        JPushInterface.setDebugMode(isDebug);
        JPushInterface.init(this);
        registrationId = JPushInterface.getRegistrationID(this);
    }
}
