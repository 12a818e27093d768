/*
 * Both teams' field display: optional possession, drive and touchdown flags, nullable yard
 * markers, and limited coverage.
 */
package app.schedule.items

data class FootballFieldState(
    val possession: Possession?,
    val home: FieldTeam,
    val away: FieldTeam,
    val isLiveDrive: Boolean,
    val isTouchdown: Boolean,
    val yardsFromGoalStart: Int?,
    val yardsFromGoalEnd: Int?,
    val yardsToGo: Int?,
    val isAndGoal: Boolean,
    val limitedCoverage: Boolean,
)
