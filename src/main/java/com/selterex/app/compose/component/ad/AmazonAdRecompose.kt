/*
 * Holds the arguments of one AmazonAd call so it can be run again with a supplied Composer. The
 * modifier, slot, initial height and callback are passed through as stored.
 */
package com.selterex.app.compose.component.ad

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selterex.app.ads.AdState
import com.selterex.app.ads.UniqueAdSlot

internal class AmazonAdRecompose(
    @JvmField val modifier: Modifier,
    @JvmField val uniqueAdSlot: UniqueAdSlot,
    @JvmField val initialAdHeight: Int,
    @JvmField val onAdEvent: (AdState) -> Unit,
    @JvmField val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // changed has its lowest bit set before updateChangedFlags, which marks the replayed
        // AmazonAd call as forced.
        AmazonAd(modifier, uniqueAdSlot, initialAdHeight, onAdEvent, composer, updateChangedFlags(changed or 1))
    }
}
