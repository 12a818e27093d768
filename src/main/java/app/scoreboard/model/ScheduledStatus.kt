/*
 * Holds a scheduled game's status text and optional extra text.
 */
package app.scoreboard.model

public data class ScheduledStatus(
    public val status: String,
    public val extra: String?,
) : GameStatus2 {
    override fun toString(): String = "Scheduled(status=$status, extra=$extra)"
}
