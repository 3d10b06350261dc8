/*
 * Reads the app's own version name from the package manager; when the package lookup fails it
 * returns an empty string instead of throwing.
 */
package com.calvafen.common_base.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtil {

    /**
     * 当前版本名，获取失败时返回 ""
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 当前版本名，用于显示
     */
    public static String getAppVersionName(Context context) {
        return getVerName(context);
    }
}
