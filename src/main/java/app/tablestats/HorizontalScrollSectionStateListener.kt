/*
 * Pairs a section key with a filter season entry and a task state, so a section can be matched by
 * key.
 */
package app.tablestats

import app.filters.FilterSeasonEntry

data class HorizontalScrollSectionStateListener(
    val key: String,
    val scrollState: FilterSeasonEntry,
    val connection: TaskState,
)
