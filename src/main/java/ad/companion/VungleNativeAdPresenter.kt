/*
 * Presents a Vungle native ad in one of two modes fixed by the constructor. In mode 0 adRef starts
 * null and is treated as an e0_2. In mode 1 adRef holds the VungleRenderer that receives the
 * loaded ad. destroy and getView branch on the mode. onAdLoaded handles mode 1 itself and passes
 * every other mode to the parent class.
 */
package ad.companion

import android.view.View
import android.view.ViewGroup
import com.valtator.NimbusError
import nimbus.NimbusAd

internal class VungleNativeAdPresenter : VungleAdListener, com.vungle.ads.g_2, com.vungle.ads.u_2 {

    /**
     * Set to 0 by the one-argument constructor and to 1 by the renderer constructor; every when
     * falls to the renderer path for any value other than 0.
     */
    private val mode: Int
    private var adRef: Any? = null

    constructor(ad: NimbusAd) : super(ad) {
        mode = 0
    }

    constructor(ad: NimbusAd, renderer: VungleRenderer) : super(ad) {
        mode = 1
        adRef = renderer
    }

    override fun destroy() = when (mode) {
        0 -> {
            // When state is 5, both the teardown and the DESTROYED event are skipped.
            if (state != 5) {
                (adRef as com.vungle.ads.e0_2?)?.runCatching {
                    finishAd()
                    setAdListener(null)

                    getView()
                        ?.apply { (parent as? ViewGroup)?.removeView(this) }

                    adRef = null
                }
                dispatchEvent(AdEvent.DESTROYED)
            }
            Unit
        }

        else -> {
            if (state != 5) {
                // The cast relies on the renderer constructor having set adRef; it is never
                // cleared on this path.
                val renderer = adRef as VungleRenderer

                renderer.nativeAd?.unregisterView()
                renderer.nativeAd?.setAdListener(null)
                renderer.nativeAd = null
                dispatchEvent(AdEvent.DESTROYED)
            }
            Unit
        }
    }

    override fun getView(): View? = when (mode) {
        // Null when adRef is null or its parent is not a View.
        0 -> (adRef as com.vungle.ads.e0_2?)?.parent as? View

        else -> super.getView()
    }

    override fun onAdLoaded(baseAd: com.vungle.ads.h_2) {
        when (mode) {
            1 -> {
                // Any loaded ad that is not a t_2 is reported as code 4 and the presenter is
                // destroyed.
                if (baseAd !is com.vungle.ads.t_2) {
                    dispatchError(
                        NimbusError(
                            4,
                            "Error loading native ad.",
                            null
                        )
                    )
                    destroy()
                } else {
                    // The ad is stored on the renderer before its onLoaded callback runs; the
                    // callback reports whether the native view was bound.
                    val renderer = adRef as VungleRenderer
                    renderer.nativeAd = baseAd
                    if (renderer.onLoaded(renderer)) {
                        dispatchEvent(AdEvent.LOADED)
                    } else {
                        dispatchError(
                            NimbusError(
                                4,
                                "Error binding native view. Please set VungleRenderer.delegate",
                                null
                            )
                        )
                        destroy()
                    }
                }
            }

            else -> super.onAdLoaded(baseAd)
        }
    }
}
