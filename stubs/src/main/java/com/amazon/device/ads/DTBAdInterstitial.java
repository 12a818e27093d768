// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk, not served by Maven Central): the bidding
// service cannot be had here. An interstitial for a bid: fetchAd loads a placeholder (or fails for an empty bid);
// show() opens it, counts the impression and, as the user closes the placeholder at once, closes it.
package com.amazon.device.ads;

import android.content.Context;
import android.view.View;

public class DTBAdInterstitial {
    private final View view;
    private final DTBAdInterstitialListener listener;
    private boolean loaded;

    public DTBAdInterstitial(Context context, DTBAdInterstitialListener listener) {
        this.view = new View(context);
        this.listener = listener;
    }

    /**
     * The listener is called synchronously, before fetchAd returns; the real SDK reports the load
     * later, after a network fetch.
     */
    public void fetchAd(String bidInfo) {
        loaded = bidInfo != null && !bidInfo.isEmpty();
        if (loaded) listener.onAdLoaded(view);
        else listener.onAdFailed(view);
    }

    public void show() {
        if (!loaded) return;
        listener.onAdOpen(view);
        listener.onImpressionFired(view);
        listener.onAdClosed(view);
    }
}
