/*
 * A list item for one game against an opponent: date, home flag, score, spread and total, with
 * nullable outcomes and logo.
 */
package app.gamedetail2

data class Row(
    val key: String,
    val gameId: Int,
    val date: String,
    val opponent: String,
    val opponentLogo: Int?,
    val homeGame: Boolean,
    val score: String,
    val gameOutcome: GameOutcome2?,
    val spread: String,
    val spreadOutcome: Outcome?,
    val total: String,
    val totalOutcome: Outcome?
) : ListItem
