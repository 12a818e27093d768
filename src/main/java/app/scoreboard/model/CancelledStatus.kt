/*
 * Holds a cancelled game's status text and optional extra text.
 */
package app.scoreboard.model

public data class CancelledStatus(
    public val status: String,
    public val extra: String?,
) : GameStatus2 {
    override fun toString(): String = "Cancelled(status=$status, extra=$extra)"
}
