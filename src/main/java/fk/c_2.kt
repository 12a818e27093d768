/*
 * Picks a detail screen's content by kind and wires its taps to the nav controller's shared click
 * handlers. Every screen reports its top-bar state through onEvent. Only the game screen reads its
 * route here, because it must pass the game id on to the play details sheet. Kinds other than 0, 1
 * and 2 show stat leader details.
 */
package fk

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.ads.layout.PlayerProfile
import app.compose.cache.onGameClick
import app.compose.cache.onLegendClick
import app.compose.cache.onPlayerScreenLinkClick
import app.compose.cache.onTeamClick
import app.compose.cache.onTeamScheduleAlarmClick
import app.data.stats.StatLeadersScreen
import app.game.screen.GameScreen
import app.scores.team.TeamScreen
import com.selterex.app.navigation.Route

/**
 * The detail screens the graph (DispatchingLambda case 9) registers as `fk.c_2(onEvent, navController, kind)`:
 * 0 Game, 1 Team, 2 Player, 3 StatLeadersDetails. They leave the drawer's selection as it is; each hands its
 * top-bar state to [onEvent] and opens the linked screens through the nav graph's click handlers.
 */
fun c_2(
    onEvent: (Any?) -> Unit,
    navController: NavHostController,
    kind: Int,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    when (kind) {
        0 -> {
            // toRoute decodes the entry's arguments into the Game route, and the id is captured so
            // that play taps open the sheet for this same game.
            val gameId = entry.toRoute<Route.Screen.Game>().id
            // A baseball play tap navigates to the play details sheet with this game's id and the
            // tapped play id; the callback's second argument is ignored.
            GameScreen(
                onTopBarStateChange = onEvent,
                onTeamTap = navController::onTeamClick,
                onGameTap = navController::onGameClick,
                onPlayerTap = navController::onPlayerScreenLinkClick,
                onBaseballPlayDetailsTap = { playId, _ ->
                    navController.navigate(Route.Sheet.BaseballPlayDetails(gameId, playId))
                },
                onLegendTap = navController::onLegendClick,
            )
        }
        // Unlike the game and stat leader screens, the team screen has no team tap but routes
        // alarm taps to the team schedule alarm handler.
        1 -> TeamScreen(
            onTopBarStateChange = onEvent,
            onGameTap = navController::onGameClick,
            onPlayerTap = navController::onPlayerScreenLinkClick,
            onAlarmTap = navController::onTeamScheduleAlarmClick,
            onLegendTap = navController::onLegendClick,
        )
        // The player profile links only to games and legends.
        2 -> PlayerProfile(
            onTopBarStateChange = onEvent,
            onGameTap = navController::onGameClick,
            onLegendTap = navController::onLegendClick,
        )
        else -> StatLeadersScreen(
            onTopBarStateChange = onEvent,
            onTeamTap = navController::onTeamClick,
            onPlayerTap = navController::onPlayerScreenLinkClick,
        )
    }
}
