// Stand-in for the LT channel SDK (ads, billing, sign-in), which is not to be had here.
package com.lt.sdk.base.common.log;

public class Log {
    private static final String TAG = "LTSDK";

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }

    public static void i(String msg) {
        android.util.Log.i(TAG, msg);
    }
}
