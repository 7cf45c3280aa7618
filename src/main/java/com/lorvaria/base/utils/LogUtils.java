/*
 * Writes debug messages to Logcat under the fixed tag LogUtils.
 */
package com.lorvaria.base.utils;

import android.util.Log;

public final class LogUtils {
    public static void logd(String message) {
        Log.d("LogUtils", message);
    }
}
