/*
 * Wraps a push's data map together with the optional game and team it refers to, and turns it into
 * display text. The title comes straight from "title". The body is either the raw "body" entry or,
 * for game-start pushes about a known game, a localized sentence with the formatted start time.
 */
package app.messaging

import android.content.Context
import app.settings2.DateLabelFormatter
import app.util.minusDuration
import app.util.plusDuration
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.startDate
import com.selterex.domain.model.team.Team
import com.google.firebase.messaging.RemoteMessage
import java.time.Instant
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class ReceivedNotification(
    val remoteMessage: RemoteMessage,
    val resources: DateLabelFormatter,
    val game: Game? = null,
    val team: Team? = null,
) {

    val title: String
        get() = remoteMessage.data["title"] ?: ""

    fun getBody(context: Context): String {
        return if (game != null) {
            val type = remoteMessage.data["type"] ?: ""
            if (type.startsWith("game_start_") || type == "gameStart") {
                // Within three minutes either side of the start time the game counts as starting now.
                val bufferMinutes = 3.toDuration(DurationUnit.MINUTES)
                val before = Instant.now().minusDuration(bufferMinutes)
                val after = Instant.now().plusDuration(bufferMinutes)
                // For a game starting at 20:00, a check at 19:50 falls after the window and gives
                // game_will_start. At 20:02 the start is inside the six-minute window, giving
                // game_start_now. At 20:05 the result is game_started.
                val stringId = when {
                    game.start.isBefore(before) -> R.string.game_started
                    game.start.isAfter(after) -> R.string.game_will_start
                    else -> R.string.game_start_now
                }
                context.getString(stringId, resources.formatTime(game.startDate))
            } else remoteMessage.data["body"] ?: ""
        } else remoteMessage.data["body"] ?: ""
    }
}
