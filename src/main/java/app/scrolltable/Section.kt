package app.scrolltable

import mq.b_2

/**
 * Rows may mix StandingsHeader and Row entries; other TableEntry types are rejected when the list
 * is built.
 */
data class Section(val rows: b_2<TableEntry>)
