// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk, not served by Maven Central): the bidding
// service cannot be had here. A bid: the placeholder bid for the first size asked.
package com.amazon.device.ads;

import java.util.List;

public class DTBAdResponse {
    private final List<DTBAdSize> sizes;

    DTBAdResponse(List<DTBAdSize> sizes) { this.sizes = sizes; }

    public List<DTBAdSize> getDTBAds() { return sizes; }

    public DTBAdSize getAdSize() { return sizes.isEmpty() ? null : sizes.get(0); }
}
