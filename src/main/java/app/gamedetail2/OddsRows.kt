/*
 * Maps the domain's spread and total results onto the tab's single Outcome mark set, with Unknown
 * turning into no mark, and defines the message state and the side-by-side stat row the odds tab
 * lists.
 */
package app.gamedetail2

import app.tablestats.TableRowStat
import com.selterex.domain.model.game.GameSpreadOutcome
import com.selterex.domain.model.game.GameTotalOutcome

/*
 * The odds tab's state pieces GameDetailViewModel names that no file held: the message in place of the lines,
 * the result marks of a previous game's row, the matchup stat row.
 */

/** A message (a string resource) in place of the tab's content. */
data class MessageState(val textRes: Int) : ContentSection

/** The mark of a previous game's result, its spread and its total. */
enum class Outcome { Win, Loss, Tie, OTL, ShootOut, Push, Over, Under }

/** A previous game's result mark (Row's): the same marks as [Outcome]. */
typealias GameOutcome2 = Outcome

/** Covered = a win against the spread. */
fun GameSpreadOutcome.toSpreadOutcome(): Outcome? = when (this) {
    // Cover is shown with the same Win mark as a game result.
    GameSpreadOutcome.Cover -> Outcome.Win
    GameSpreadOutcome.Loss -> Outcome.Loss
    GameSpreadOutcome.Push -> Outcome.Push
    GameSpreadOutcome.Unknown -> null
}

/**
 * Over, Under and Push carry over one to one; Unknown gives null, so the row shows no total mark.
 */
fun GameTotalOutcome.toTotalOutcome(): Outcome? = when (this) {
    GameTotalOutcome.Over -> Outcome.Over
    GameTotalOutcome.Under -> Outcome.Under
    GameTotalOutcome.Push -> Outcome.Push
    GameTotalOutcome.Unknown -> null
}

/** One stat of the teams side by side, the better value marked. */
data class StatRow(
    val id: String,
    val leftNum: Int,
    val rightNum: Int,
    val left: TableRowStat,
    val right: TableRowStat,
) : ListItem
