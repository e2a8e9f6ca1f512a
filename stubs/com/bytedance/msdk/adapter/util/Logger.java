/*
 * Stand-in for the ad mediation SDK's logger (the SDK is not served by any registry).
 */
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
