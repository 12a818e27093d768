/*
 * Decides which team's value leads a matchup row. forOrder maps HighlightSide's comparison onto
 * this enum, and forHockey compares records by winning share.
 */
package matchup

import app.scoreboard.model.HighlightSide
import com.selterex.domain.model.stats.StatsOrder

/** The team whose value of a matchup row leads (marked in the row). */
enum class TeamSide {
    Away,
    Home,
    None;

    companion object {
        /** By the stat's [order], as the game stats mark their leader. */
        fun forOrder(away: String?, home: String?, order: StatsOrder): TeamSide = when (HighlightSide.compare(away, home, order)) {
            HighlightSide.Away -> Away
            HighlightSide.Home -> Home
            HighlightSide.None -> None
        }

        /**
         * Records ("W-L" or "W-L-T"): the better winning share leads; a third number is a tie (half a win), in
         * hockey an overtime loss (a loss). No lead when either is not a record.
         */
        fun forHockey(away: String?, home: String?, isHockey: Boolean): TeamSide {
            fun share(record: String?): Double? {
                // Any part that is not a number returns null from share, so the whole record is
                // unusable.
                val parts = record?.split('-')?.map { it.trim().toIntOrNull() ?: return null } ?: return null
                if (parts.size < 2) return null
                val ties = parts.getOrElse(2) { 0 }
                val games = parts[0] + parts[1] + ties
                // For example, 10-5-2 gives (10 + 1) / 17 ≈ 0.647 outside hockey and 10 / 17 ≈
                // 0.588 in hockey. A 0-0 record has no share.
                return if (games == 0) null else (parts[0] + if (isHockey) 0.0 else ties / 2.0) / games
            }
            val a = share(away) ?: return None
            val h = share(home) ?: return None
            // Equal shares, such as 5-5 against 6-6, give no leader.
            return if (a == h) None else if (a > h) Away else Home
        }
    }
}
