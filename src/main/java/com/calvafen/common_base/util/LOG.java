/*
 * Writes error messages to Logcat under one tag, and appends time-stamped lines to a file given by
 * path.
 */
package com.calvafen.common_base.util;

import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志
 */
public class LOG {
    private static final String TAG = "LOG";

    public static void e(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * 日志追加写入本地文件
     *
     * @param filePath 文件路径
     * @param msg      内容
     */
    public static void local(String filePath, String msg) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // The true flag opens the file in append mode. Each call opens the file, writes one line
        // and closes it, and an IO failure only goes to Logcat.
        try (FileWriter writer = new FileWriter(filePath, true)) {
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "local: " + e.getMessage());
        }
    }
}
