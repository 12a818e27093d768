/*
 * Launches the app, then opens game 1001's notifications sheet directly through the shell's
 * NavHostController, since there is no tap path in the test. It waits first for one of the sheet's
 * options and then, for up to 10 seconds, for the title naming the away team before the home team.
 */
package app.start

import com.selterex.app.navigation.Route
import com.selterex.domain.model.alarm.AlarmKey
import com.selterex.domain.model.event.EventScreen
import org.junit.Test

/** From the program's start: the alerts sheet of a game on the first screen is titled with its two teams. */
class GameAlertsSheetFromStartTest : FromStart() {

    @Test
    fun aGamesAlertsSheetIsTitledAwayAtHome() {
        val app = ProgramStart.launch()
        compose.awaitText("Harbors")
        // Game 1001 of the stand-in: the Ridgefield Miners (2) at the Bayport Harbors (1).
        app.onUi { app.navController().navigate(Route.Sheet.Notifications(AlarmKey.GameAlarm(1001), EventScreen.Schedule)) }
        compose.awaitText("Score change")
        compose.awaitText("Ridgefield Miners @ Bayport Harbors", timeoutMillis = 10_000)
    }
}
