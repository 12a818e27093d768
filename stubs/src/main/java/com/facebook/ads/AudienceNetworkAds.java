// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk, not served by Maven Central): the
// ad network can't be had here. Only the members the app calls; initializing only records that it was done.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {}

    public static synchronized boolean isInitialized(Context context) { return initialized; }

    public static synchronized void initialize(Context context) { initialized = true; }
}
