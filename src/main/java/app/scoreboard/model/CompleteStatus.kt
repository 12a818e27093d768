/*
 * Holds a completed game's status text and optional extra text.
 */
package app.scoreboard.model

public data class CompleteStatus(
    public val status: String,
    public val extra: String?,
) : GameStatus2 {
    override fun toString(): String = "Complete(status=$status, extra=$extra)"
}
