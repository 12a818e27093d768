/*
 * Encodes the notification choices for one game or team as a compact record: the id goes under key
 * i and a positional list of integer flags under key n.
 */
package app.domain.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationItem(
    @SerialName("i") val id: Int,
    @SerialName("n") val notifications: List<Int>
) {
    /**
     * Fills the list in a fixed order, always ten entries: stage, or -1 when it is null, then
     * eight booleans as 1 or 0, then a trailing 0. For example, stage null with only pbp true
     * gives [-1,1,0,0,0,0,0,0,0,0].
     */
    constructor(
        id: Int,
        stage: Int?,
        pbp: Boolean,
        startingLineups: Boolean,
        finalLineups: Boolean,
        injuries: Boolean,
        gameNotes: Boolean,
        gameTime: Boolean,
        gameStart: Boolean,
        outs: Boolean
    ) : this(
        id = id,
        notifications = listOf(
            stage ?: -1,
            if (pbp) 1 else 0,
            if (startingLineups) 1 else 0,
            if (finalLineups) 1 else 0,
            if (injuries) 1 else 0,
            if (gameNotes) 1 else 0,
            if (gameTime) 1 else 0,
            if (gameStart) 1 else 0,
            if (outs) 1 else 0,
            0
        )
    )
}
