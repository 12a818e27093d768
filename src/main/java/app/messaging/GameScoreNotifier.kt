/*
 * Applies a received notification in two steps. It first stores the message's scores on the game
 * when they are ahead, then shows the title and body to the user. A game or team yields a snackbar
 * that links to its screen, unless the current route already shows that same game or team. With
 * neither a game nor a team, the text goes to showMessage.
 */
package app.messaging

import app.settings2.SnackbarState
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.navigation.Route
import com.selterex.app.notification.SportsMessagingService

class GameScoreNotifier(
    private val content: ReceivedNotification,
    private val service: SportsMessagingService
) {
    suspend fun run() {
        val game = content.game
        val remoteMessage = content.remoteMessage
        if (game != null) {
            // Store the message's scores only when either one is ahead of the local game.
            if (!(game.homeScore >= (remoteMessage.data["home_score"]?.toIntOrNull() ?: -1) &&
                        game.awayScore >= (remoteMessage.data["away_score"]?.toIntOrNull() ?: -1))) {
                // With local 14–7 and a message of 14–10, only the away score is ahead, so 14–10
                // is stored; a missing or non-numeric score is read as -1 and is written that way
                // if the other one is ahead.
                val updatedGame = game.copy(
                    homeScore = remoteMessage.data["home_score"]?.toIntOrNull() ?: -1,
                    awayScore = remoteMessage.data["away_score"]?.toIntOrNull() ?: -1
                )
                service.gameRepository.storeGames(listOf(updatedGame))
            }
        }
        // Title and body are joined by a newline, and every branch below shows this same text.
        val text = content.title + "\n" + content.getBody(service.applicationContext)
        if (game != null) {
            when (val currentRoute = service.appConfig.currentRoute) {
                is Route.Screen.Game -> {
                    // On this game's own screen the snackbar has no action; on another game's
                    // screen it offers view_game for this game.
                    if (currentRoute.id == game.id) service.messaging.showSnackbar(SnackbarState(message = text))
                    else service.messaging.showSnackbar(SnackbarState(
                        message = text,
                        actionTitle = service.resources.getFormattedString(R.string.view_game),
                        route = Route.Screen.Game(game.id)
                    ))
                }
                else -> {
                    service.messaging.showSnackbar(SnackbarState(
                        message = text,
                        actionTitle = service.resources.getFormattedString(R.string.view_game),
                        route = Route.Screen.Game(game.id)
                    ))
                }
            }
        }
        else if (content.team != null) {
            when (val currentRoute = service.appConfig.currentRoute) {
                is Route.Screen.Team -> {
                    // The same rule applies to teams: no action on this team's screen, otherwise a
                    // view_team link to it.
                    if (currentRoute.id == content.team.id) service.messaging.showSnackbar(SnackbarState(message = text))
                    else service.messaging.showSnackbar(SnackbarState(
                        message = text,
                        actionTitle = service.resources.getFormattedString(R.string.view_team),
                        route = Route.Screen.Team(content.team.id)
                    ))
                }
                else -> {
                    service.messaging.showSnackbar(SnackbarState(
                        message = text,
                        actionTitle = service.resources.getFormattedString(R.string.view_team),
                        route = Route.Screen.Team(content.team.id)
                    ))
                }
            }
        }
        else service.messaging.showMessage(text)
    }
}
