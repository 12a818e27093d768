/*
 * Holds a team's primary name and an optional secondary name shown above or after it.
 */
package app.scoreboard.model

public data class TeamName(
    public val primaryName: String = "Unknown",
    public val secondaryName: String? = null,
    public val secondaryOnTop: Boolean = false,
) {
    /**
     * With primary "A", secondary "B" and secondaryOnTop true, a header gives "B\nA" and elsewhere
     * "B A"; without a secondary name only "A" is returned.
     */
    public fun displayName(fromGameHeader: Boolean): String {
        val secondary = secondaryName
        if (secondary == null) return primaryName

        val separator = if (fromGameHeader) "\n" else " "
        return when (secondaryOnTop) {
            true -> "$secondary$separator$primaryName"
            false -> "$primaryName$separator$secondary"
        }
    }
}
