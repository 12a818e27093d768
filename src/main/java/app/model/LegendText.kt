package app.model

/**
 * A legend as a table's legend row shows it: its title and the note under it.
 */
data class LegendText(val label: String, val note: String?)
