/*
 * Picks which side's stat value to highlight by parsing both strings as numbers and comparing them
 * in the stat's order.
 */
package app.scoreboard.model

import com.selterex.domain.model.stats.StatsOrder

/** The side whose value of a stat is the better one, marked in the stats tables. */
enum class HighlightSide {
    Away,
    Home,
    None;

    companion object {
        /** By [order]: the higher value leads (Descending), the lower (Ascending); no lead for unordered or equal or non-numeric values. */
        fun compare(away: String?, home: String?, order: StatsOrder): HighlightSide {
            // Trims and drops one trailing percent sign, so " 45.5% " parses as 45.5; a null or
            // unparsable side ends with None.
            val a = away?.trim()?.removeSuffix("%")?.toDoubleOrNull() ?: return None
            val h = home?.trim()?.removeSuffix("%")?.toDoubleOrNull() ?: return None
            // The leader flips with the order: e.g. away 3 and home 5 give Home when Descending
            // and Away when Ascending.
            return when {
                order == StatsOrder.Unordered || a == h -> None
                (a > h) == (order == StatsOrder.Descending) -> Away
                else -> Home
            }
        }
    }
}
