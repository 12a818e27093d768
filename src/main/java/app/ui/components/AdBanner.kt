package app.ui.components

import ads2.AdPlacement
import analytics.events.AdViewCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selterex.domain.model.ads.AdScreen

/**
 * The banner slot of a screen (stand-in: no ad network is linked in this build, so no banner loads
 * and the slot takes no height). [placement], [position] and [screen] name the slot.
 */
@Composable
fun AdBanner(placement: AdPlacement, position: AdViewCallback, screen: AdScreen, modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth())
}
