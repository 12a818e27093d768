/*
 * Holds weighted slots and lists their ad types, largest share first.
 */
package ads2

import com.selterex.domain.model.ads.AdType

data class AdSlotItem(
    val slotPercentages: List<AdSlotPercentage>,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    val seenSlots = mutableSetOf<AdSlotPercentage>()

    val types: List<AdType>
        get() = slotPercentages
            .sortedWith(percentageComparator)
            .map { it.adSlot.type }
}

/** Larger shares first. */
private val percentageComparator = compareByDescending<AdSlotPercentage> { it.percentage }
