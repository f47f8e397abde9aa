/*
 * Thin wrappers over android.util.Log that pass the tag and text on unchanged.
 */
package com.melvovel.cricpo.appUtils;

import android.util.Log;

public class AppLog {
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
