/*
 * Draws one non-game-card row of a schedule list as a composable lambda over the item scope, the
 * Composer and the change flags, choosing a branch by an integer variant. Variants 0 to 3 read
 * ScreenState items and animate placement through the LazyItemScope. Variant 0 hands a content
 * lambda to SportFormatter.ContentRow, 1 draws a GameItem, 2 a LabelItem's text and 3 a
 * HeaderItem's title. Any other variant takes the team schedule path, which casts the state to
 * TeamScheduleState and the item to Header. Every branch decides the divider from the entry after
 * index and skips to the group end when there is no work.
 */
package app.schedule2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.teamschedule.Header
import app.teamschedule.SectionItem
import app.teamschedule.TeamScheduleState
import common.SportFormatter

/**
 * Item content of a schedule list; [variant] selects which row is rendered.
 */
@Suppress("UNCHECKED_CAST")
class AdScheduleItemContent private constructor(
    val variant: Int,
    val item: Any,
    val modifier: Modifier,
    val state: Any,
    val index: Int,
) : (Any?, Any?, Any?) -> Any? {

    constructor(game: GameItem, modifier: Modifier, uiState: ScreenState, index: Int) :
        this(1, game, modifier, uiState, index)

    /**
     * Variant 4 reaches the else branch, the only one built from a TeamScheduleState.
     */
    constructor(uiState: TeamScheduleState, index: Int, header: Header, modifier: Modifier) :
        this(4, header, modifier, uiState, index)

    constructor(modifier: Modifier, header: HeaderItem, uiState: ScreenState, index: Int) :
        this(3, header, modifier, uiState, index)

    /**
     * Variants 0 and 2 have no typed constructor and come through here. The caller must pair the
     * variant with the matching item, a lambda for 0 and a LabelItem for 2, and a ScreenState, or
     * the casts in invoke throw.
     */
    constructor(modifier: Modifier, uiState: ScreenState, index: Int, item: Any, variant: Int) :
        this(variant, item, modifier, uiState, index)

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val uiState = state as ScreenState
                val content = item as (Any?) -> Any?
                val itemScope = scope as LazyItemScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Fills in the scope's change bits when the caller left them unknown: 4 if the
                // composer sees a new scope, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                // A masked value of 18 lets shouldExecute skip the row. Any other value, such as 2
                // from an unchanged scope with no other bits, lets the body run.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val itemModifier = with(itemScope) { Modifier.animateItem() }
                    val items = uiState.items
                    // The next entry decides the divider; past the end getOrNull gives null, which
                    // the nullable cast hands to ScheduleRows.showDivider.
                    val showDivider = ScheduleRows.showDivider(items.getOrNull(index + 1) as ScheduleItem?)
                    SportFormatter.ContentRow(itemModifier, modifier, showDivider, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val game = item as GameItem
                val uiState = state as ScreenState
                val itemScope = scope as LazyItemScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val itemModifier = with(itemScope) { Modifier.animateItem() }
                    val items = uiState.items
                    val showDivider = ScheduleRows.showDivider(items.getOrNull(index + 1) as ScheduleItem?)
                    ScheduleRows.GameRow(game, itemModifier, modifier, showDivider, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val uiState = state as ScreenState
                val label = item as LabelItem
                val itemScope = scope as LazyItemScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val itemModifier = with(itemScope) { Modifier.animateItem() }
                    val items = uiState.items
                    val showDivider = ScheduleRows.showDivider(items.getOrNull(index + 1) as ScheduleItem?)
                    val text = label.text
                    ScheduleRows.LabelRow(itemModifier, modifier, showDivider, text, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val header = item as HeaderItem
                val uiState = state as ScreenState
                val itemScope = scope as LazyItemScope
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val itemModifier = with(itemScope) { Modifier.animateItem() }
                    val title = header.title
                    val items = uiState.items
                    val showDivider = ScheduleRows.showDivider(items.getOrNull(index + 1) as ScheduleItem?)
                    ScheduleRows.HeaderRow(itemModifier, modifier, title, showDivider, 106, composer, 24576)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val uiState = state as TeamScheduleState
                val header = item as Header
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // This path takes no scope argument, so only the flags are tested, with mask 0x11
                // against 16 instead of 0x13 against 18.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val items = uiState.items
                    // Only a following SectionItem hides the divider; null past the end is not
                    // one, so the last header still draws it.
                    val showDivider = items.getOrNull(index + 1) !is SectionItem
                    val title = header.title
                    // The bare Modifier companion is passed where the other branches pass
                    // animateItem, so team headers do not animate when items move.
                    ScheduleRows.HeaderRow(Modifier, modifier, title, showDivider, 116, composer, 24582)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
