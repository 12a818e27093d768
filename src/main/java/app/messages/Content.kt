/*
 * Holds the ready list of period and penalty items for display.
 */
package app.messages

import kotlinx.collections.immutable.ImmutableList

data class Content(
    val items: ImmutableList<TaskState>
) : GameUiState
