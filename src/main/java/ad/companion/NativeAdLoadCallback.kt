/*
 * Handles the outcome of creating a Moloco native ad for an owner. An error, or no ad at all, is
 * reported with code 4 and the owner is destroyed. A created ad is stored on the owner's wrapper
 * and loaded with the Nimbus ad's markup.
 */
package ad.companion

import adlabels.AdLabels
import com.valtator.NimbusError
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd

internal class NativeAdLoadCallback(
    val owner: ScheduleFilterEntryBase
) : Function2<NativeAd?, MolocoAdError.AdCreateError?, Unit> {

    override fun invoke(ad: NativeAd?, error: MolocoAdError.AdCreateError?) {
        val nimbusAd = owner.nimbusAd

        when {
            // The error is checked first, so an ad that arrives together with an error is ignored
            // and the owner is torn down.
            error != null -> {
                owner.dispatchError(error.toNimbusError(4))
                owner.destroy()
            }

            ad != null -> {
                owner.wrapper.nativeAd = ad
                ad.load(nimbusAd.markup(), owner)
            }

            else -> {
                // This branch runs when both arguments are null; the ad's label is put into the
                // message.
                val message = "[${AdLabels.label(nimbusAd)}] Moloco native ad could not be instantiated"
                owner.dispatchError(NimbusError(4, message, null))
                owner.destroy()
            }
        }
    }
}
