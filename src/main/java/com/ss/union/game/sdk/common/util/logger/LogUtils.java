/*
 * Debug-level logging through android.util.Log, with a shared default tag for calls that give
 * none.
 */
package com.ss.union.game.sdk.common.util.logger;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "LGSDK";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
