/*
 * A section's title line: its key, label and team-column heading text.
 */
package app.teamstats

internal data class Header(
    val key: String,
    val label: String,
    val shortName: String
)
