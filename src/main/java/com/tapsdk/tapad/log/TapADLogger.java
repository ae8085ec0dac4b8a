/*
 * Sends an error message with its throwable to Android's log under one fixed tag.
 */
package com.tapsdk.tapad.log;

import android.util.Log;

/**
 * The SDK's log, under the tag TapAd.
 */
public final class TapADLogger {
    public static void e(String message, Throwable t) {
        Log.e("TapAd", message, t);
    }
}
