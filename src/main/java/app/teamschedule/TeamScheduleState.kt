/*
 * Immutable snapshot of the team schedule screen, holding the toggle bar state, list items,
 * calendar flag, pending scroll target and an optional empty-state value.
 */
package app.teamschedule

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ui.buttonbar.ThemedButtonBarState

data class TeamScheduleState(
    val themedButtonBarState: ThemedButtonBarState?,
    val items: ImmutableList<ListItem>,
    val showingCalendar: Boolean,
    val scrollToIndex: Int?,
    val emptyState: Int?
) {
    /**
     * Starting state with no items, no scroll target and no empty state.
     */
    constructor(
        themedButtonBarState: ThemedButtonBarState?,
        showingCalendar: Boolean
    ) : this(
        themedButtonBarState = themedButtonBarState,
        items = persistentListOf(),
        showingCalendar = showingCalendar,
        scrollToIndex = null,
        emptyState = null
    )
}
