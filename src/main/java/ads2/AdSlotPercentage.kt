/*
 * Pairs an ad slot with its share, 100 by default.
 */
package ads2

import com.selterex.domain.model.ads.AdSlot

data class AdSlotPercentage(
    val adSlot: AdSlot,
    /**
     * 3, 0, 100, 50, etc
     */
    val percentage: Int = 100,
)
