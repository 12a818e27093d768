package app.messages

import app.functions2.ImmutableList

/**
 * Holds the periods and penalties in display order.
 */
data class Content(
    val items: ImmutableList<TaskState>
) : GameUiState
