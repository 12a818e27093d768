/*
 * An ad slot that renders only an empty full-width Box, whatever the placement, tag or flags. The
 * two overloads without an annotation take an explicit Composer and run the composable with it
 * through inComposer. The first of them maps a null modifier to Modifier and truncates padding
 * from Float to Int, so 8.7 becomes 8; changed and default are not read.
 */
package com.selterex.app.compose.component.ad

import ads2.AdPlacement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The other generation's ad slot (a banner, a list's inline ad) by placement and tag. Stand-in as the program's
 * `app.ui.components.AdBanner`: no ad network is linked in this build, so no ad loads and the slot takes no
 * height; [showWhileLoading], [fillWidth] and [padding] would shape a loaded ad.
 */
@Composable
fun AdView(
    modifier: Modifier = Modifier,
    placement: AdPlacement,
    placementTag: String,
    showWhileLoading: Boolean = false,
    fillWidth: Boolean = false,
    padding: Int = 0,
) {
    // The Box has no content, so its height is zero and the slot takes no vertical space.
    Box(modifier.fillMaxWidth())
}

/** The slot in the compiled form a restart lambda calls (modifier, placement, tag, flags, padding). */
@JvmName("AdViewCompiled")
fun AdView(
    modifier: Modifier?,
    placement: AdPlacement,
    placementTag: String,
    showWhileLoading: Boolean,
    fillWidth: Boolean,
    padding: Float,
    composer: Composer,
    changed: Int,
    default: Int,
) = inComposer(composer) { AdView(modifier ?: Modifier, placement, placementTag, showWhileLoading, fillWidth, padding.toInt()) }

/** The banner slot in the compiled form a restart lambda calls with the defaults (placement and tag only). */
fun AdView(placement: AdPlacement, placementTag: String, composer: Composer, changed: Int) =
    inComposer(composer) { AdView(Modifier, placement, placementTag) }

/**
 * Casts the composable lambda to a plain (Composer, Int) function and calls it with changed 0. No
 * group is started here, so the content runs on every call.
 */
@Suppress("UNCHECKED_CAST")
private fun inComposer(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
