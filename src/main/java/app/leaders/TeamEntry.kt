/*
 * A team section heading, which LeaderListContent draws as a header row like PlayerEntry.
 */
package app.leaders

data class TeamEntry(
    override val key: String,
    val statLabel: String,
) : KeyedPlayer {
    override fun toString(): String = "Team(key=$key, statLabel=$statLabel)"
}
