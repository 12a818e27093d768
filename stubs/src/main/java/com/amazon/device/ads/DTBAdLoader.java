// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk, not served by Maven Central): the bidding
// service cannot be had here. Something that asks for a bid.
package com.amazon.device.ads;

public interface DTBAdLoader {
    void loadAd(DTBAdCallback callback);
}
