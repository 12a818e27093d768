/*
 * Exercises AdWaterfall's handling of server codes, and a banner load through AdMob's listener,
 * under Robolectric. An entry holds one code or comma-separated code:percentage shares, and
 * unknown codes are dropped. nextAdSlot hands out slots in order until it returns null, and
 * resetShown starts over. The banner test also checks that the listener reports the ad as shown
 * and resizes the container.
 */
package ads2

import ads.mediation.BannerAdListener
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.unit.Density
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.selterex.domain.model.ads.AdSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AdWaterfallTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun bannerSlotGetsThePlaceholderAdThroughTheWaterfall() {
        // The server's waterfall names an unknown code first; it is dropped and the AdMob banner is picked.
        val slot = AdWaterfall(listOf("zz", "am"), AdPlacement.Banner, null).nextAdSlot()!!
        assertEquals(AdSlot.AdMobBanner, slot)

        // The ad unit id comes from AdUnitIds for the slot that was picked.
        val adView = AdView(context).apply {
            adUnitId = AdUnitIds(context).getAdUnitId(slot)
            setAdSize(AdSize.BANNER)
        }
        val container = FrameLayout(context).apply {
            // The container starts at height 0, so the height asserted below can only come from
            // the listener.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
            addView(adView)
        }
        val events = mutableListOf<AdEvent>()
        val density = Density(context)
        adView.adListener = BannerAdListener(
            CoroutineScope(Job()), { events += it }, BottomInlinePosition.INSTANCE, adView, slot, AdSize.BANNER, density, "test",
        )
        // The load completes before the asserts that follow, which find the shown event and the
        // placeholder child already there.
        adView.loadAd(AdRequest.Builder().build())

        assertEquals(listOf<AdEvent>(AdShownEvent), events)
        assertEquals(AdView.PLACEHOLDER_TEXT, (adView.getChildAt(0) as TextView).text)
        // The container grows to the banner's 52 dp (the slot's height beats the ad's 50), plus one pixel.
        assertEquals(Math.ceil((density.density * 52f).toDouble()).toInt() + 1, container.layoutParams.height)
    }

    @Test
    fun sharedEntrySplitsByPercentageAndIsExhaustedUntilReset() {
        // The first entry splits between am at 0% and nb at 100%; bf follows on its own.
        val waterfall = AdWaterfall(listOf("am:0,nb:100", "bf"), AdPlacement.Banner, null)
        // A 0% share never wins the draw; once the other code is seen the leftover one is taken.
        assertEquals(AdSlot.NimbusBanner, waterfall.nextAdSlot())
        // The leftover code of the shared entry comes before the next entry.
        assertEquals(AdSlot.AdMobBanner, waterfall.nextAdSlot())
        assertEquals(AdSlot.BackFillBanner, waterfall.nextAdSlot())
        // Null once every code has been handed out.
        assertNull(waterfall.nextAdSlot())
        waterfall.resetShown()
        // After the reset the draw runs as before, so Nimbus comes first again.
        assertEquals(AdSlot.NimbusBanner, waterfall.nextAdSlot())
    }

    @Test
    fun unknownCodesOnlyFallBackToThePlacementsDefaultSlots() {
        val interstitials = AdWaterfall(listOf("zz"), AdPlacement.Interstitial, 2)
        // "zz" is unknown, so the interstitial placement's defaults stand in: AdMob, then Nimbus,
        // each as a single slot.
        assertEquals(listOf(AdSlot.AdMobInterstitial, AdSlot.NimbusInterstitial), interstitials.items.map { it.slotPercentages.single().adSlot })
        // Each default slot takes the whole share of its entry.
        assertTrue(interstitials.items.all { it.slotPercentages.single().percentage == 100 })
    }
}
