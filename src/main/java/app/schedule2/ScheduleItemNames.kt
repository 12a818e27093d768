/*
 * Gives schedule item types second names; each alias is the same type, not a new one.
 */
package app.schedule2

// The item names isSupportedDestination checks, as the program's schedule items are named.
typealias ScheduleGameItem = Game
typealias ScheduleByeWeek = ByeWeek
typealias ScheduleDivider = Spacer
typealias ScheduleAd = AdItem
typealias ScheduleFavorites = FavoriteTeamBanner
