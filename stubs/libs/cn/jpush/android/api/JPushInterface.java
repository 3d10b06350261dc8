// Stand-in for the JPush SDK entry point (cn.jpush.android.api.JPushInterface): state kept in memory, no push server.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.helper.Logger;

public final class JPushInterface {

    private static final String TAG = "JPushInterface";

    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        log("init");
    }

    /**
     * The id is assigned by the push server on registration; without one it stays empty, and
     * callers fall back to their own device code.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        log("setAlias " + sequence + ": " + newAlias + (initialized ? "" : " (not initialized)"));
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        log("deleteAlias " + sequence);
    }

    private static void log(String msg) {
        if (debugMode) {
            Logger.d(TAG, msg);
        }
    }
}
