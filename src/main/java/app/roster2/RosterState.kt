/*
 * Immutable roster screen state: the rows, whether headshots show, and an optional empty-state
 * string resource.
 */
package app.roster2

import androidx.annotation.StringRes
import kotlinx.collections.immutable.ImmutableList

data class RosterState(
    val rows: ImmutableList<Row>,
    val showHeadshots: Boolean,
    @param:StringRes val emptyState: Int?
) {
    fun withEmptyState(emptyState: Int?): RosterState {
        return copy(emptyState = emptyState)
    }
}
