// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by Maven Central):
// the view that shows a native ad's media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    private MediaContent mediaContent;
    private ImageView.ScaleType scaleType;

    public MediaView(Context context) { super(context); }

    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }

    public MediaContent getMediaContent() { return mediaContent; }

    /**
     * The content is only stored here; the SDK's view also shows the media.
     */
    public void setMediaContent(MediaContent content) { mediaContent = content; }

    public void setImageScaleType(ImageView.ScaleType type) { scaleType = type; }
}
