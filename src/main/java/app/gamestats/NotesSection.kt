/*
 * A TeamState grouping a header string with an immutable list of Notes.
 */
package app.gamestats

import kotlinx.collections.immutable.ImmutableList

data class NotesSection(
    val header: String,
    val notes: ImmutableList<Note>
) : TeamState
