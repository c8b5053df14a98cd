// Stand-in for the SafeDK ad SDK's logger, which no registry serves: it hands each line on to Log.d.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
