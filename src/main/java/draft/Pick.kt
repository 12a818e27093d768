/*
 * Holds one draft pick: team, round, drafted player, optional summary and banner color.
 */
package draft

import androidx.compose.ui.graphics.Color

data class Pick(
    val teamName: String,
    val teamLogoResource: Int?,
    val fromTeamName: String?,
    val round: String,
    val player: Player,
    val summary: String?,
    val teamColor: Color
) : DraftState
