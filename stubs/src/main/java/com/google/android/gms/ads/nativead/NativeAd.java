// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by Maven Central):
// a native ad's assets. The stand-in's native ad is a plain placeholder: headline "Ad", no body, icon or media.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract void destroy();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** The placeholder native ad the stand-in loads. */
    static NativeAd placeholder() {
        return new NativeAd() {
            @Override public String getHeadline() { return "Ad"; }
            @Override public String getBody() { return ""; }
            @Override public String getCallToAction() { return ""; }
            @Override public Image getIcon() { return null; }
            @Override public MediaContent getMediaContent() { return null; }
            @Override public void destroy() {}
        };
    }
}
