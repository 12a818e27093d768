// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by Maven Central):
// access to the placeholder native ad for the stand-in's loaders.
package com.google.android.gms.ads.nativead;

public final class Placeholders {
    private Placeholders() {}

    public static NativeAd nativeAd() { return NativeAd.placeholder(); }
}
