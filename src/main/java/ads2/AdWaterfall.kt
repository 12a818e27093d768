package ads2

import app.util.AppLogger
import com.selterex.domain.model.ads.AdSlot

/**
 * Ordered ad waterfall built from slot codes.
 *
 * Each entry is either a single slot code or a comma separated list of `code:percentage`
 * pairs; a missing or invalid percentage counts as 100. A slot picked from an entry is
 * skipped until [resetShown] is called. When no code yields a slot, the default slots
 * of the placement are used.
 */
class AdWaterfall(
    codes: List<String>,
    placement: AdPlacement,
    waterfallLimit: Int?,
) {

  /**
   * Without a limit the waterfall keeps up to 999 entries, both from the codes and from the
   * default slots.
   */
  private val limit: Int = waterfallLimit ?: 999

  val items: ArrayList<AdSlotItem> = codes
      .take(limit)
      .mapNotNull { code ->
        if (code.contains(",")) {
          val adSlotPercentages = code.split(",")
              .mapNotNull {
                // Splits "code:percentage"; an entry without a colon leaves percentage null, so it
                // counts as 100.
                val items = it.split(":")
                val percentage = items.getOrNull(1)
                val adSlot = AdSlot.fromCode(items[0])
                if (adSlot != null) {
                  AdSlotPercentage(
                      adSlot = adSlot,
                      percentage = percentage?.toIntOrNull() ?: 100,
                  )
                } else {
                  // Unknown codes are dropped, so an entry whose codes are all unknown yields no
                  // item at all.
                  null
                }
              }
          if (adSlotPercentages.isNotEmpty()) {
            AdSlotItem(adSlotPercentages)
          } else {
            null
          }
        } else {
          AdSlot.fromCode(code)?.let { adSlot ->
            AdSlotItem(listOf(AdSlotPercentage(adSlot = adSlot, percentage = 100)))
          }
        }
      }
      .let { ArrayList(it) }
      .ifEmpty {
        // The fallback picks the default slots by placement ordinal; a placement past the fourth
        // throws.
        when (placement.ordinal) {
          0 -> AdInventory.rectangleSlots
          1 -> AdInventory.largeBannerSlots
          2 -> AdInventory.bannerSlots
          3 -> AdInventory.interstitialSlots
          else -> throw NoWhenBranchMatchedException()
        }
            .take(limit)
            .mapTo(ArrayList<AdSlotItem>()) { adSlot -> AdSlotItem(listOf(AdSlotPercentage(adSlot = adSlot))) }
      }

  /**
   * Returns the next available [AdSlot] as per the current percentages.
   * Returns null if all slots are exhausted.
   */
  fun nextAdSlot(): AdSlot? {
    AppLogger.debug(this, items.toString())
    for (item in items) {
      val adSlotPercentages = item.slotPercentages
      val shown = item.seenSlots
      val unseen = if (shown.isEmpty()) {
        adSlotPercentages.toList()
      } else {
        adSlotPercentages.filter {
          !shown.contains(it)
        }
      }

      if (unseen.isNotEmpty()) {
        if (unseen.size > 1) {
          // Picks a target in 0..99 and walks the cumulative percentages. With 30 and 70, a target
          // of 0..29 picks the first slot and 30..99 the second.
          val target = (0..99).random()
          var cumulative = 0
          for (sp in unseen) {
            cumulative += sp.percentage
            if (target < cumulative) {
              item.seenSlots.add(sp)
              return sp.adSlot
            }
          }
        }
        // Reached when one slot is left or the percentages sum below the target, e.g. 30 and 40
        // with a target of 85; the first unseen slot then wins.
        item.seenSlots.add(unseen.first())
        return unseen.first().adSlot
      }
    }
    // Null once every slot of every item has been seen; only resetShown makes them available
    // again.
    return null
  }

  /**
   * Resets the shown state of all slots so they can be selected again.
   */
  fun resetShown() {
    for (item in items) {
      item.seenSlots.clear()
    }
  }

  override fun toString(): String = "Waterfall(items=$items)"
}
