package app.gamestats

import mq.b_2

/**
 * A headed group of notes rendered under one labeled row.
 */
data class NotesSection(
    val header: String,
    val notes: b_2<Note>
) : TeamState
