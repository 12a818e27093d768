/*
 * Forwards period labels unchanged to the display module's rule.
 */
package formatting

/** The penalties list's name for display.PeriodLabels (the same rule). */
object PeriodLabels {
    fun label(period: Int, leagueId: Int, isPostSeason: Boolean): String =
        display.PeriodLabels.forPeriod(period, leagueId, isPostSeason)
}
