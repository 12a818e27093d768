package ads2

import com.selterex.domain.model.ads.AdSlot

data class Item(
    val adSlotPercentages: List<AdSlotPercentage>,
) {
    /**
     * Mutable state outside the constructor, so it is ignored by equals, hashCode and copy.
     */
    val seenSlots = mutableSetOf<AdSlot>()

    /**
     * Types come out in comparator order, not list order.
     */
    fun getTypes(): List<String> =
        adSlotPercentages
            .sortedWith(percentageComparator)
            .map { it.adSlot.type }
}
