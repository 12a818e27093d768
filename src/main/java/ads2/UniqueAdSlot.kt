/*
 * Gives each wrapped slot a random UUID, so two wrappers of one slot differ.
 */
package ads2

import com.selterex.domain.model.ads.AdSlot

import java.util.UUID

data class UniqueAdSlot(
    val adSlot: AdSlot,
    val id: String = UUID.randomUUID().toString()
)
