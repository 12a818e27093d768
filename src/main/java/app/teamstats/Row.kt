/*
 * One stat line: a label, an indent flag, and the team value and optional opponent value, each
 * with optional extra text.
 */
package app.teamstats

internal data class Row(
    val key: String,
    val label: String,
    val indent: Boolean,
    val stat: String,
    val statExtra: String?,
    val opponentStat: String?,
    val opponentStatExtra: String?
)
