/*
 * One player row of a leader table, drawn as a KeyedTeam row by LeaderListContent. Extra,
 * teamLogo, headshotUrl, playerLink and teamId may be null.
 */
package app.leaders

import app.scoreboard.model.PlayerScreenLink

data class PlayerDetail(
    override val key: String,
    val rank: String,
    val label: String,
    val stat: String,
    val extra: String?,
    val teamShortName: String,
    val teamName: String,
    val teamLogo: Int?,
    val spotlight: Boolean,
    val headshotUrl: String?,
    val playerLink: PlayerScreenLink?,
    val teamId: Int?,
) : KeyedTeam {
    /**
     * Prints every field under the name Player, which PlayerEntry also uses.
     */
    override fun toString(): String =
        "Player(key=$key, rank=$rank, label=$label, stat=$stat, extra=$extra, " +
            "teamShortName=$teamShortName, teamName=$teamName, teamLogo=$teamLogo, spotlight=$spotlight, " +
            "headshotUrl=$headshotUrl, playerLink=$playerLink, teamId=$teamId)"
}
