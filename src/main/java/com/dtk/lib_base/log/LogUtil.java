/*
 * Writes debug messages to Android's log under the fixed tag ShoppingGuide.
 */
package com.dtk.lib_base.log;

import android.util.Log;

/**
 * The app's log.
 */
public class LogUtil {

    public static void print(String message) {
        Log.d("ShoppingGuide", message);
    }
}
