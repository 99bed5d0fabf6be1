package com.belrovio.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the full-screen ad service, which is not to be had here: there is never an ad to
 * show, so show() shows nothing and lets the caller go on at once.
 */
public class MyBigAd {

    public static void init(Context context) {
    }

    public static void show(Activity activity, Runnable onClosed) {
        if (onClosed != null) {
            onClosed.run();
        }
    }
}
