// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by Maven Central):
// a banner view. No ad network is reached: loadAd shows a plain placeholder ad (a labelled box of the ad size)
// and reports it loaded and seen, a tap on it clicked; without an ad unit id or size it fails as the SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    /** The text of the placeholder ad. */
    public static final String PLACEHOLDER_TEXT = "Ad";

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() { return adUnitId; }

    /**
     * A second call simply replaces the id here, while the SDK lets the ad unit id be set only
     * once.
     */
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdSize getAdSize() { return adSize; }

    /**
     * A second call simply replaces the size here; the SDK throws IllegalStateException once a
     * size has been set.
     */
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdRequest request) {
        AdListener listener = adListener;
        if (destroyed || adUnitId == null || adUnitId.isEmpty() || adSize == null) {
            if (listener != null) listener.onAdFailedToLoad(new LoadAdError(1, "Invalid request", "com.google.android.gms.ads"));
            return;
        }
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText(PLACEHOLDER_TEXT);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setOnClickListener(v -> { if (adListener != null) adListener.onAdClicked(); });
        addView(placeholder, new LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext()), Gravity.CENTER));
        if (listener != null) {
            listener.onAdLoaded();
            listener.onAdImpression();
        }
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
