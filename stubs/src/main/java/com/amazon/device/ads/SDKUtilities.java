// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk, not served by Maven Central): the bidding
// service cannot be had here. Helpers over bids.
package com.amazon.device.ads;

public final class SDKUtilities {
    private SDKUtilities() {}

    /** The bid's markup: the placeholder bid carries its slot id. */
    public static String getBidInfo(DTBAdResponse response) {
        DTBAdSize size = response.getAdSize();
        return size == null ? "" : size.getSlotUUID();
    }
}
