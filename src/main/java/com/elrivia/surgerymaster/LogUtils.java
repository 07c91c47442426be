/*
 * Static helpers writing warning-level logcat messages under the tags doodle and purchase.
 */
package com.elrivia.surgerymaster;

import android.util.Log;

public class LogUtils {
    public static void out(String msg) {
        Log.w("doodle", msg);
    }

    public static void purchase(String msg) {
        Log.w("purchase", msg);
    }
}
