/*
 * Picks the leading side by comparing two stat strings as numbers.
 */
package app.matchup

/** The side of a matchup whose value leads (GameDetailViewModel's stat rows mark it). */
enum class MatchupSide {
    Home,
    Away,
    None;

    companion object {
        /**
         * Home when [home]'s number is the higher (the lower when [lowerIsBetter]), Away when [away]'s, None when
         * they are equal or either is not a number ("45%" reads 45).
         */
        fun higherOf(home: String?, away: String?, lowerIsBetter: Boolean): MatchupSide {
            // Only surrounding spaces and a trailing percent sign are removed, so "1,200" fails to
            // parse and gives None.
            val h = home?.trim()?.removeSuffix("%")?.toDoubleOrNull() ?: return None
            val a = away?.trim()?.removeSuffix("%")?.toDoubleOrNull() ?: return None
            // Home wins when h > a differs from lowerIsBetter. For example, home "3.5" and away
            // "4" with lowerIsBetter true gives false != true, so Home; with lowerIsBetter false
            // the same values give Away.
            return when {
                h == a -> None
                (h > a) != lowerIsBetter -> Home
                else -> Away
            }
        }
    }
}
