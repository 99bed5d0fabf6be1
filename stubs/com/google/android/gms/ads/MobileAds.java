package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads, which is not to be had here: initialising it does nothing.
 */
public class MobileAds {

    public static void initialize(Context context) {
    }
}
