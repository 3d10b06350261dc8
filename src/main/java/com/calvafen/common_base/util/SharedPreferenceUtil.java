/*
 * Static wrapper over the private "share_data" preferences file, whose contents clear removes.
 * init must run first, or every other method fails on the null sp.
 */
package com.calvafen.common_base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储，退出登录时清除
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "share_data";
    private static SharedPreferences sp;

    /**
     * 在 Application 中初始化
     */
    public static void init(Context context) {
        // Using the application context keeps the static reference from holding an Activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String read(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static boolean read(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void write(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static void write(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public static void clear() {
        // clear removes every key in this file only and leaves the permanent_data file untouched.
        sp.edit().clear().apply();
    }
}
