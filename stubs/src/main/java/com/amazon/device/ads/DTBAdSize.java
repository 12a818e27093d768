// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk, not served by Maven Central): the bidding
// service cannot be had here. An ad slot size (dp) with its slot id.
package com.amazon.device.ads;

public class DTBAdSize {
    private final int width;
    private final int height;
    private final String slotUUID;
    private final AdType dtbAdType;

    public DTBAdSize(int width, int height, String slotUUID) {
        this(width, height, slotUUID, AdType.DISPLAY);
    }

    DTBAdSize(int width, int height, String slotUUID, AdType type) {
        this.width = width;
        this.height = height;
        this.slotUUID = slotUUID;
        this.dtbAdType = type;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public String getSlotUUID() { return slotUUID; }

    public AdType getDTBAdType() { return dtbAdType; }

    public static class DTBInterstitialAdSize extends DTBAdSize {
        public DTBInterstitialAdSize(String slotUUID) { super(9999, 9999, slotUUID, AdType.INTERSTITIAL); }
    }
}
