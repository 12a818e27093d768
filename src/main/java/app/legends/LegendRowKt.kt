/*
 * Builds a table's legend row by fetching one legend through the repository and pairing its label
 * and note with a link to the legend sheet for the same league and key.
 */
package app.legends

import app.data.LegendsRepository
import app.scoreboard.model.LegendScreenLink
import app.tablestats.LegendRowState
import com.selterex.domain.response.LegendKey

/**
 * The legend row under a table: the legend's label, linking to the legend sheet. Null when the
 * table has no legend key or the league's legends don't hold it.
 */
suspend fun LegendsRepository.toLegendRowState(leagueId: Int, key: LegendKey?): LegendRowState? {
    if (key == null) return null
    // The lookup uses the key's raw value, and a null result ends the row.
    val legend = fetchLegend(leagueId, key.value) ?: return null
    return LegendRowState(LegendScreenLink(leagueId, key), legend.label, legend.note)
}
