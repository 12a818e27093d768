/*
 * Renders one game row inside a lazy schedule list as a composable lambda that takes the item
 * scope, the Composer and the change flags. The public constructors fix a variant tag. Variant 0
 * pairs a GameCardItem with ScreenState and draws GameCards.GameCard. Variant 1 pairs a
 * TeamScheduleGame with TeamScheduleState and draws TeamScheduleRows.GameRow. Both branches look
 * at the next list entry to decide the divider, and both skip to the group end when the composer
 * has nothing to redo.
 */
package app.schedule2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.teamschedule.SectionItem
import app.teamschedule.TeamScheduleGame
import app.teamschedule.TeamScheduleRows
import app.teamschedule.TeamScheduleState
import gamecard.GameCards

/**
 * Game item content of a schedule list; [variant] selects the schedule or team schedule row.
 */
class AdLocationItemContent private constructor(
    val variant: Int,
    val game: Any,
    val state: Any,
    val index: Int,
    val modifier: Modifier,
    val onGameClick: (Any?) -> Any?,
    val onBettingClick: (Any?) -> Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Variant 0 is the schedule game card backed by ScreenState.
     */
    constructor(
        game: GameCardItem,
        uiState: ScreenState,
        index: Int,
        modifier: Modifier,
        onGameClick: (Any?) -> Any?,
        onBettingClick: (Any?) -> Any?,
    ) : this(0, game, uiState, index, modifier, onGameClick, onBettingClick)

    /**
     * Variant 1 wraps a team schedule game; this branch never reads the item scope, so its row
     * gets no placement animation.
     */
    constructor(
        modifier: Modifier,
        game: TeamScheduleGame,
        uiState: TeamScheduleState,
        index: Int,
        onGameClick: (Any?) -> Any?,
        onBettingClick: (Any?) -> Any?,
    ) : this(1, game, uiState, index, modifier, onGameClick, onBettingClick)

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val gameItem = game as GameCardItem
                val uiState = state as ScreenState
                val itemScope = scope as LazyItemScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When the scope's bits are 0 its stability is unknown, so the composer is asked
                // and records 4 for a new scope or 2 for the same one. For example, flags 0 with
                // an unchanged scope become 2, and 2 masked with 0x13 is 2, not 18, so the body
                // runs.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val itemModifier = with(itemScope) { Modifier.animateItem() }
                    val items = uiState.items
                    // Past the last index getOrNull gives null, which the nullable cast passes on
                    // to showDivider; a non-null next entry must be a ScheduleItem or the cast
                    // throws.
                    val showDivider = ScheduleRows.showDivider(items.getOrNull(index + 1) as ScheduleItem?)
                    GameCards.GameCard(itemModifier, modifier, gameItem, showDivider, onGameClick, 106, onBettingClick, composer, 196608)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val teamGame = game as TeamScheduleGame
                val uiState = state as TeamScheduleState
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val items = uiState.items
                    // Null is never a SectionItem, so the last game always gets a divider, while a
                    // game followed by a section gets none.
                    val showDivider = items.getOrNull(index + 1) !is SectionItem
                    TeamScheduleRows.GameRow(modifier, teamGame, showDivider, onGameClick, onBettingClick, 116, composer, 196608)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
