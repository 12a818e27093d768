/*
 * Draws a screen's ad slot from its ad type; only the banner types show anything.
 */
package app.ads

import analytics.events.AdViewCallback
import androidx.compose.runtime.Composable
import app.ui.components.AdBanner
import com.selterex.domain.model.ads.AdScreen
import com.selterex.domain.model.ads.AdType

/** A screen's ad slot by its ad type (the team list's bottom banner): the banner slot for banner types, else nothing. */
@Composable
fun AdPlacement(adType: AdType, position: AdViewCallback, adScreen: AdScreen) {
    // The enum is written out in full because this function is itself named AdPlacement.
    if (adType == AdType.Banner || adType == AdType.LargeBanner) AdBanner(ads2.AdPlacement.Banner, position, adScreen)
}
