/*
 * A list item for one game: date, home name, score, spread and total, with nullable winner and
 * outcome fields.
 */
package app.gamedetail2

internal data class HeadToHeadRow(
    val key: String,
    val gameId: Int,
    val date: String,
    val homeName: String,
    val score: String,
    val winningTeamName: String?,
    val winningTeamLogo: Int?,
    val spread: String,
    val spreadTeamName: String?,
    val spreadOutcome: Outcome?,
    val total: String,
    val totalOutcome: Outcome?
) : ListItem
