// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by Maven Central):
// options of native ad requests.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;
    public static final int ADCHOICES_BOTTOM_LEFT = 3;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN = 0;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;

    private NativeAdOptions() {}

    public static final class Builder {
        public Builder setVideoOptions(VideoOptions options) { return this; }

        public Builder setAdChoicesPlacement(int placement) { return this; }

        public Builder setMediaAspectRatio(int ratio) { return this; }

        /**
         * Every setter above is ignored, so the built options carry none of them, unlike the
         * SDK's.
         */
        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
