/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: only what this app calls.
 * No ad is ever loaded or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
