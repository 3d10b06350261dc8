/*
 * Reads the device's ANDROID_ID from secure settings for use as an identifier.
 */
package com.calvafen.common_base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * 系统信息
 */
public class SystemUtils {

    /**
     * 设备唯一标识（ANDROID_ID）
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueIdentificationCode(Context context) {
        // The SuppressLint annotation silences lint's hardware-identifier warning for this read.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
