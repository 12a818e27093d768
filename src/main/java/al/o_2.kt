/*
 * Two content builders share one name. One places the draft pick screen in the nav graph, passes
 * onEvent as its top-bar callback and ignores kind. The other draws a plays-list header row chosen
 * by kind.
 */
package al

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import draft.showDraft

/**
 * The DraftPick screen as the graph (DispatchingLambda case 9) registers it: `al.o_2(onEvent, 1)`. The pick page
 * hands its top-bar state (the pick's title) to [onEvent]; its view model reads the pick from the route. The other
 * bodies R8 merged under this name (the play list's headers, `al.o_2(item, 11..14)`) capture list items instead.
 */
@Suppress("UNUSED_PARAMETER")
fun o_2(onEvent: (Any?) -> Unit, kind: Int): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    showDraft(onTopBarStateChange = onEvent)
}

/**
 * The plays list's sticky headers (DispatchingLambda case 21), by [kind]: 11 a period's label, 12 a period with both
 * teams (away at home), 13 a drive (team, summary, the score after it), 14 an inning (label, the batting team).
 */
fun o_2(item: app.bradevan.TimelineItem, kind: Int): @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
    when (kind) {
        // Kinds 11 to 14 each cast the item to a different class, so a kind that does not fit the
        // item throws ClassCastException.
        11 -> tk.PlaysHeaderRow((item as app.bradevan.PeriodItem).label, null)
        12 -> {
            val period = item as app.bradevan.Period
            // An away team NYY and a home team BOS give the subtitle "NYY @ BOS".
            tk.PlaysHeaderRow(period.label, "${period.awayShortName} @ ${period.homeShortName}")
        }
        13 -> {
            val drive = item as app.bradevan.Drive2
            tk.PlaysHeaderRow(
                listOfNotNull(drive.teamShortName, drive.result).joinToString(": "),
                listOfNotNull(drive.summary, tk.scoreText(drive.awayScore, drive.homeScore)).joinToString("  "),
            )
        }
        14 -> {
            val inning = item as app.bradevan.Inning2
            tk.PlaysHeaderRow(inning.label, inning.teamName)
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
