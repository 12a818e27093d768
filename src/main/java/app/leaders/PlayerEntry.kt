/*
 * A player section heading, which LeaderListContent draws as a header row.
 */
package app.leaders

data class PlayerEntry(
    override val key: String,
    val statLabel: String,
) : KeyedPlayer {
    override fun toString(): String = "Player(key=$key, statLabel=$statLabel)"
}
