package com.selterex.domain.model.team

import com.selterex.domain.model.app.AppLeague
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A model that represents a team/player within a league.
 *
 * @property id The id of the team/player.
 * @property leagueId The id of the league.
 * @property conferenceId The id of the team's conference (null if not applicable).
 * @property divisionId The id of the team's division (null if not applicable).
 * @property shortName The short name of the team/player.
 * @property uniqueName An optional unique name of the team/player.
 * @property name The name of the team/player.
 * @property location The location of the team.
 * @property colorHexCode The primary hex color code of the team.
 * @property colorSecondaryHexCode The secondary hex color code of the team.
 * @property temporary If 1, the team is temporary (see [isTemporary]).
 */
@Serializable
data class Team(
    @SerialName("id") val id: Int = 0,
    @SerialName("lid") val leagueId: Int = 0,
    @SerialName("cid") val conferenceId: Int? = null,
    @SerialName("did") val divisionId: Int? = null,
    @SerialName("sn") val shortName: String = "",
    @SerialName("un") val uniqueName: String? = null,
    @SerialName("n") val name: String = "",
    @SerialName("l") val location: String = "",
    @SerialName("c") val colorHexCode: String? = null,
    @SerialName("cs") val colorSecondaryHexCode: String? = null,
    @SerialName("t") val temporary: Int = 0,
) {
    /**
     * Computed once at construction from leagueId, so a copy with a new leagueId gets its own
     * value.
     */
    val appLeague = AppLeague.from(leagueId)

    // College teams are named by location first
    val primaryName = if (isCollege()) location else name

    val secondaryName = if (!isCollege()) location else name

    /**
     * Equality uses only id, so two Teams with the same id but different names, colors or league
     * are equal and collapse to one entry in sets and map keys.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        // Comparing runtime classes means a subclass instance never equals a Team, even with the
        // same id.
        other?.javaClass != javaClass -> false
        else -> id == (other as Team).id
    }

    /**
     * Hashes the id's decimal string rather than the Int, which stays consistent with equals since
     * both depend on id alone.
     */
    override fun hashCode() = id.toString().hashCode()

    override fun toString() =
        "Team(id=$id, leagueId=$leagueId, conferenceId=$conferenceId, " +
                "divisionId=$divisionId, shortName=$shortName, uniqueName=$uniqueName, " +
                "name=$name, location=$location, colorHexCode=$colorHexCode, " +
                "colorSecondaryHexCode=$colorSecondaryHexCode, temporary=$temporary)"

    /**
     * Any value other than 1, including the default 0, counts as not temporary.
     */
    fun isTemporary() = temporary == 1
}
