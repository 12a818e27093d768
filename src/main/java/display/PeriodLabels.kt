/*
 * Turns a period number into a label using the league's regular period count.
 */
package display

import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.isBaseball
import com.selterex.domain.model.app.isHockey
import com.selterex.domain.model.app.regularPeriods
import format.getOrdinal

/**
 * A period's label as the scores and plays lists head it: the ordinal within regulation ("1st", "3rd"), then "OT",
 * "SO" for a regular-season hockey game's shootout, "OT2"... (the rule of the plays list, BradeVanViewModel);
 * baseball's extra innings keep their ordinal.
 */
object PeriodLabels {
    fun forPeriod(period: Int, leagueId: Int, isPostSeason: Boolean): String {
        val league = AppLeague.from(leagueId)
        val periods = league.regularPeriods
        return when {
            // Example with 3 regular periods: period 2 gives its ordinal, and 4 gives OT. Period 5
            // gives SO in a regular-season hockey game and OT2 otherwise. A baseball league keeps
            // ordinals at any period.
            period <= periods || league.isBaseball -> period.getOrdinal()
            period == periods + 1 -> "OT"
            league.isHockey && !isPostSeason -> "SO"
            else -> "OT${period - periods}"
        }
    }
}
