package app.legends

import app.data.LegendsRepository
import app.tablestats.LegendRowState
import com.selterex.domain.response.LegendKey

/** The legend row for [legendKey] in the league's legends; null without a league. */
suspend fun LegendsRepository.legendFor(leagueId: Int?, legendKey: LegendKey?): LegendRowState? =
    leagueId?.let { toLegendRowState(it, legendKey) }
