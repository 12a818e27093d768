/*
 * Failed tab loads are always logged, with the game id and the stack trace, before the offline
 * check decides on a message.
 */
package app.settings2

import com.selterex.domain.model.game.Game
import java.util.logging.Level
import java.util.logging.Logger

/** A tab's load for [game] failed: logged, and the no-connection message shown when offline. */
suspend fun NoInternetNotifier.notifyOnLoadError(game: Game, error: Throwable) {
    Logger.getLogger("NoInternetNotifier").log(Level.WARNING, "load failed, game ${game.id}", error)
    showNoInternetIfOffline()
}
