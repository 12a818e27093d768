/*
 * A schedule entry for the team banner, carrying only a fixed default key.
 */
package app.schedule2

data class FavoriteTeamBanner(val key: String = "team-banner") : ScheduleItem
