package app.data.stats

import kotlinx.collections.immutable.ImmutableList
import app.leaders.Keyed as StatLeadersDetailItem

/**
 * UI state for the stat leaders detail screen.
 * When [emptyState] holds a string resource, that message is shown instead of the list.
 */
data class StatLeadersDetailState(
    val topBarTitle: String,
    val items: ImmutableList<StatLeadersDetailItem>,
    val showLogos: Boolean,
    val showHeadshots: Boolean,
    val emptyState: Int?
) {
    /**
     * Returns a copy that differs only in the empty-state message, so a failed load keeps the
     * title, items and display flags; passing null brings the list back.
     */
    fun withEmptyState(emptyState: Int?): StatLeadersDetailState = copy(emptyState = emptyState)
}
