/*
 * Holds every argument of one AdView call so the same call can be run again later with whichever
 * Composer is passed in. invoke passes the fields through unchanged, except for the changed flags.
 */
package com.selterex.app.compose.component.ad

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selterex.app.ads.AdPlacement

internal class AdViewContent(
    @JvmField val modifier: Modifier,
    @JvmField val placement: AdPlacement,
    @JvmField val label: String,
    @JvmField val showAdLabel: Boolean,
    @JvmField val inline: Boolean,
    @JvmField val bottomPadding: Float,
    @JvmField val changed: Int,
    @JvmField val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The lowest bit is ORed into changed before updateChangedFlags, so the repeated call
        // carries the bit Compose treats as forced.
        AdView(modifier, placement, label, showAdLabel, inline, bottomPadding, composer, updateChangedFlags(changed or 1), defaultFlags)
    }
}
