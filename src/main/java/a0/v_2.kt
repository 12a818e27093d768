/*
 * Two content builders share one name. One shows the server alert dialog and pops the back stack
 * when it is dismissed. The other draws a plays-list row by kind, casting the item to the type
 * that kind expects.
 */
package a0

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.refresh.ServerAlertDialog

/**
 * `a0.v_2(navController, 4)`: the content of the graph's dialog destination Route.Dialog.ServerAlert (DispatchingLambda
 * case 9), an R8-merged lambda class of which the graph uses this kind only with a nav controller. Closing the alert
 * pops it off the back stack.
 */
fun v_2(navController: NavHostController, kind: Int): @Composable (NavBackStackEntry) -> Unit = { _ ->
    ServerAlertDialog(onDismiss = { navController.popBackStack() })
}

/**
 * A row of the plays list (DispatchingLambda case 21), by [kind]: 28 a pitch (count, header, description), 29 a play
 * under a period label (clock, team, description, the score after a scoring play).
 */
fun v_2(item: app.bradevan.TimelineItem, kind: Int): @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit = {
    when (kind) {
        28 -> {
            // If the kind does not match the item's class, this cast throws ClassCastException
            // before anything is drawn.
            val pitch = (item as app.bradevan.Pitch2).pitch
            tk.PlayLineRow(pitch.count, pitch.header, pitch.description, null, false)
        }
        29 -> {
            val play = item as app.bradevan.ClockPlay
            // Score text and highlight appear only for scoring plays; a non-scoring play passes
            // null and false.
            tk.PlayLineRow(
                play.clock, play.description, play.teamShortName,
                if (play.isScore) tk.scoreText(play.awayScore, play.homeScore) else null, play.isScore,
            )
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
