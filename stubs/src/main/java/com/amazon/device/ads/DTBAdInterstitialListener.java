// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk, not served by Maven Central): the bidding
// service cannot be had here. Told what happens to an interstitial fetched for a bid.
package com.amazon.device.ads;

import android.view.View;

public interface DTBAdInterstitialListener {
    void onAdLoaded(View view);

    void onAdFailed(View view);

    void onAdOpen(View view);

    void onAdClicked(View view);

    void onAdClosed(View view);

    void onImpressionFired(View view);
}
