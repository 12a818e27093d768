/*
 * Hosts a native ad layout inflated from XML and fills it from a NativeAd. The child views are
 * looked up once, lazily, into a NativeAdBinding the first time binding is read, which
 * onFinishInflate does to set the media view's crop mode. bindAd then sizes the media view and
 * registers each child with the NativeAdView as its headline, body, call-to-action, icon and media
 * asset. It copies the ad's texts and icon and finally hands the ad to the NativeAdView.
 */
package com.selterex.app.ui.views.ad

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.scores.schedule.stats.football.nfl.R
import databinding.NativeAdBinding

public class AdMobNativeAdView : FrameLayout {

    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    public constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Reading binding here forces the lookup right after inflation, so a missing child throws
        // at inflate time rather than at the first bindAd call.
        binding.adMobMediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
    }

    private val binding: NativeAdBinding by lazy {
        // Every required child is looked up in turn; the id tried last names the missing view
        var id = R.id.adCtaView
        val ctaView = ViewBindings.findChildViewById<AppCompatTextView>(this, id)
        if (ctaView != null) {
            id = R.id.adIconView
            val iconView = ViewBindings.findChildViewById<AppCompatImageView>(this, id)
            if (iconView != null) {
                id = R.id.adMobMediaView
                val mediaView = ViewBindings.findChildViewById<MediaView>(this, id)
                if (mediaView != null) {
                    id = R.id.adSponsoredView
                    // The sponsored label and the inner container are only checked for presence;
                    // NativeAdBinding does not receive them.
                    if (ViewBindings.findChildViewById<AppCompatTextView>(this, id) != null) {
                        id = R.id.adSummaryView
                        val summaryView = ViewBindings.findChildViewById<AppCompatTextView>(this, id)
                        if (summaryView != null) {
                            id = R.id.adTitleView
                            val titleView = ViewBindings.findChildViewById<AppCompatTextView>(this, id)
                            if (titleView != null) {
                                id = R.id.nativeInnerContainer
                                if (ViewBindings.findChildViewById<LinearLayoutCompat>(this, id) != null) {
                                    id = R.id.unifiedView
                                    val unifiedView = ViewBindings.findChildViewById<NativeAdView>(this, id)
                                    if (unifiedView != null) {
                                        return@lazy NativeAdBinding(
                                            ctaView,
                                            iconView,
                                            mediaView,
                                            summaryView,
                                            titleView,
                                            unifiedView,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the last id tried into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    public fun bindAd(ad: NativeAd, width: Int, height: Int) {
        // Requires at least one child; that first child is made visible whatever its prior
        // visibility.
        val adView = getChildAt(0)
        adView.visibility = View.VISIBLE
        val mediaView = binding.adMobMediaView
        // The caller's width and height replace the media view's layout size; reassigning
        // layoutParams requests a new layout pass.
        val layoutParams = mediaView.layoutParams
        layoutParams.height = height
        layoutParams.width = width
        mediaView.layoutParams = layoutParams
        // Asset views are registered before setNativeAd at the end, so the NativeAdView knows
        // which child belongs to which asset when the ad is bound.
        binding.unifiedView.apply {
            headlineView = binding.adTitleView
            bodyView = binding.adSummaryView
            callToActionView = binding.adCtaView
            iconView = binding.adIconView
            this.mediaView = binding.adMobMediaView
        }
        binding.adTitleView.text = ad.headline
        binding.adSummaryView.text = ad.body
        binding.adCtaView.text = ad.callToAction
        // With no icon drawable the icon view is GONE and takes no space; any drawable set by an
        // earlier bind stays on the view but is hidden.
        binding.adIconView.visibility = if (ad.icon?.drawable == null) View.GONE else View.VISIBLE
        ad.icon?.drawable?.also { icon ->
            binding.adIconView.setImageDrawable(icon)
        }
        binding.adMobMediaView.setMediaContent(ad.mediaContent)
        binding.unifiedView.setNativeAd(ad)
    }
}
