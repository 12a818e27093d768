// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by Maven Central):
// the SDK's entry point. Nothing to start here.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean appMuted;

    private MobileAds() {}

    public static void initialize(Context context) {}

    public static void setAppMuted(boolean muted) { appMuted = muted; }
}
