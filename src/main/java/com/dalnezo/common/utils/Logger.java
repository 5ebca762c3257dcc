package com.dalnezo.common.utils;

import android.util.Log;

/**
 * Writes to Android's log.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
