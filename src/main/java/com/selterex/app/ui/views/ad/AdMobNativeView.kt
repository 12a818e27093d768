/*
 * Shows a Google Mobile Ads native ad in a FrameLayout whose child layout is reached through a
 * view binding. bindNativeAd first destroys the ad shown before, then sizes the ad view and media
 * view from a height given in dp. It registers the headline, body, call-to-action, icon and media
 * views with the native ad view, fills them in and only then calls setNativeAd. The current ad is
 * destroyed again when the view is detached from the window. onFinishInflate sets center-crop
 * scaling on the media view.
 */
package com.selterex.app.ui.views.ad

import adbinding.AdMobNativeViewBinding
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.nativead.NativeAd
import app.util.AppLogger
import kotlin.math.roundToInt

class AdMobNativeView(context: Context, attributes: AttributeSet?) : FrameLayout(context, attributes, DEFAULT_VALUE){

    /**
     * The last bound ad, kept so it can be destroyed on the next bind or on detach.
     */
    private var currentNativeAd: NativeAd? = null
    /**
     * bind(this) looks up existing children, so first access must come after inflation, as in
     * onFinishInflate.
     */
    private val binding by lazy {
        AdMobNativeViewBinding.bind(this)
    }



    fun bindNativeAd(nativeAd: NativeAd, height: Int) {
        currentNativeAd?.destroy()
        currentNativeAd = nativeAd
        getChildAt(0).visibility = View.VISIBLE
        // Converts dp to pixels and adds one: a height of 100 at density 2.0 gives 201 px.
        var mediaHeight = (height * context.resources.displayMetrics.density).roundToInt() + 1
        binding.adView.layoutParams.height = mediaHeight
        // The default width uses a 16:9 ratio. For 201 px that is about 357.3, which becomes 358
        // after rounding and adding one.
        var mediaWidth = 1.7778f * mediaHeight
        val mediaContent = nativeAd.mediaContent
        // Only video content with a positive aspect ratio replaces the 16:9 width. For example, a
        // ratio of 1.0 at 201 px gives a width of 202.
        if (mediaContent != null && mediaContent.hasVideoContent()) {
            val mediaAspectRatio: Float = nativeAd.mediaContent?.aspectRatio ?: 0f
            if (mediaAspectRatio > 0) {
                mediaWidth = mediaHeight * mediaAspectRatio
            }
        }
        binding.adMedia.apply {
            val lp = layoutParams
            lp.width = mediaWidth.roundToInt() + 1
            layoutParams = lp
        }
        with(binding) {
            adView.headlineView = adHeadline
            adView.bodyView = adBody
            adView.callToActionView = adCallToAction
            adView.iconView = adIcon
            adView.mediaView = adMedia

            adHeadline.text = nativeAd.headline
            adBody.text = nativeAd.body
            adCallToAction.text = nativeAd.callToAction

            adIcon.visibility = if (nativeAd.icon?.drawable == null) View.GONE else View.VISIBLE
            // The icon drawable can be null; it should be hidden if there is no icon.
            val icon = nativeAd.icon
            val iconDrawable = icon?.drawable
            if (icon == null || iconDrawable == null) {
                adIcon.visibility = View.GONE
            } else {
                adIcon.visibility = View.VISIBLE
                adIcon.setImageDrawable(iconDrawable)
            }

            adMedia.mediaContent = nativeAd.mediaContent

            // Called after every asset view is assigned, so that the native ad view registers them
            // with the ad.
            adView.setNativeAd(nativeAd)

            // Ensure the media reserves space for the graphic by hiding and then making visible.
            adMedia.visibility = View.GONE
            adMedia.visibility = View.VISIBLE
        }
    }


    override fun onDetachedFromWindow() {
        AppLogger.info(AppLogger.tagFor(this), "destroying native ad")
        currentNativeAd?.destroy()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.adMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

    }

    companion object {

        private const val DEFAULT_VALUE = 0

    }

}
