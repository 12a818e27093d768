/*
 * Converts one keyed legend of a legends response into the legend sheet's immutable state. It
 * copies each section's label and each value's label and description, with no filtering.
 */
package app.legend

import com.selterex.domain.response.LegendKey
import com.selterex.domain.response.LegendsResponse
import kotlinx.collections.immutable.toImmutableList

/**
 * The legend sheet's state for one key of the league's legends: its sections and their items in the server's order.
 * Null when the league has no legend under that key.
 */
internal fun LegendsResponse.toLegendState(key: LegendKey): LegendState? {
    // A null legends map and a missing key both end in null, so callers cannot tell them apart.
    val legend = legends?.get(key) ?: return null
    // emptyText is always null here, and an empty sections list still yields a state.
    return LegendState(
        sections = legend.sections.map { section ->
            LegendSection2(
                label = section.label,
                items = section.values.map { LegendItem2(it.label, it.description) }.toImmutableList(),
            )
        }.toImmutableList(),
        emptyText = null,
    )
}
