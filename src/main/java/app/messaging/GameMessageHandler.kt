/*
 * Turns an incoming push message into a ReceivedNotification and hands it to the service's
 * background dispatcher. A numeric game_id pairs the message with the game loaded from the
 * repository, and stops with a log entry if no game is found. Without a game_id, the team looked
 * up by team_id is attached instead.
 */
package app.messaging

import app.util.AppLogger
import app.util.ErrorLogger
import com.selterex.app.notification.SportsMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope

class GameMessageHandler(
    private val message: RemoteMessage,
    private val service: SportsMessagingService
) {

    suspend fun handle(scope: CoroutineScope) {
        try {
            // A missing or non-numeric game_id, such as "abc", becomes null and takes the team
            // path.
            val gameId = message.data["game_id"]?.toIntOrNull()

            if (gameId == null) {
                val content = ReceivedNotification(message, service.resources, team = service.teamRepository.findTeam(message.data["team_id"]?.toIntOrNull()))
                service.withBackgroundDispatcher(content)
                return
            }

            val game = service.gameRepository.loadGame(gameId)

            if (game == null) {
                AppLogger.log(1, "Game Message Received, game is null ${message.from}, ${message.data}", null, AppLogger.loggerFor(scope))
                return
            }

            val content = ReceivedNotification(message, service.resources, game = game)
            service.withBackgroundDispatcher(content)
        }
        catch (t: Throwable) {
            // Any throwable still dispatches a notification with neither game nor team attached.
            ErrorLogger.log(t)
            AppLogger.error("onMessageReceived: $message", t, AppLogger.loggerFor(scope), true)
            service.withBackgroundDispatcher(ReceivedNotification(message, service.resources))
        }
    }
}
