/*
 * Holds the arguments of one AdViewInner call, including the onAdEvent callback, so the call can
 * be replayed with a new Composer. Apart from the changed flags, every field is passed through
 * unchanged.
 */
package com.selterex.app.compose.component.ad

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selterex.app.ads.AdState
import com.selterex.app.ads.UniqueAdSlot
import com.selterex.domain.model.ads.AdSlot

internal class AdViewInnerContent(
    @JvmField val modifier: Modifier,
    @JvmField val uniqueAdSlot: UniqueAdSlot,
    @JvmField val initialAdHeight: Int,
    @JvmField val inline: Boolean,
    @JvmField val label: String,
    @JvmField val onAdEvent: (AdState, AdSlot) -> Unit,
    @JvmField val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // Setting bit 1 in changed before updateChangedFlags makes the replayed call carry the
        // force flag, so it runs even if the inputs are unchanged.
        AdViewInner(modifier, uniqueAdSlot, initialAdHeight, inline, label, onAdEvent, composer, updateChangedFlags(changed or 1))
    }
}
