/*
 * Writes three string entries into an event map, overwriting any existing values under those keys.
 */
package app.tracking

import com.selterex.domain.model.ads.AdSlot
import com.selterex.domain.model.ads.code

/**
 * Puts the ad slot's parameters into an analytics event's map: the slot's code, its network and its
 * format.
 */
fun MutableMap<String, in String>.putAdSlot(adSlot: AdSlot) {
    this["ad_slot"] = adSlot.code
    this["ad_network"] = adSlot.network.name.lowercase()
    // The type's enum name is lowercased: LargeBanner becomes "largebanner".
    this["ad_type"] = adSlot.type.name.lowercase()
}
