/*
 * One team row of a leader table, drawn as a KeyedTeam row. It has PlayerDetail's fields except
 * headshotUrl and playerLink.
 */
package app.leaders

data class TeamDetail(
    override val key: String,
    val rank: String,
    val label: String,
    val stat: String,
    // Team rows never carry extra text.
    val extra: String? = null,
    val teamShortName: String,
    val teamName: String,
    val teamLogo: Int?,
    val spotlight: Boolean,
    val teamId: Int?,
) : KeyedTeam {
    /**
     * The Team prefix is shared with TeamEntry, so only the field list tells the two apart in
     * logs.
     */
    override fun toString(): String =
        "Team(key=$key, rank=$rank, label=$label, stat=$stat, extra=$extra, " +
            "teamShortName=$teamShortName, teamName=$teamName, teamLogo=$teamLogo, spotlight=$spotlight, " +
            "teamId=$teamId)"
}
