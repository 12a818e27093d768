/*
 * Lists the drawer's entries, each with the string resource of its label. Declaration order sets
 * ordinal and entries order, so reordering changes both.
 */
package app.drawer

import com.scores.schedule.stats.football.nfl.R

/**
 * The drawer's entries in the order they are listed.
 */
enum class MenuItem(val labelRes: Int) {
    Schedule(R.string.menu_schedule),
    Teams(R.string.menu_teams),
    News(R.string.menu_news),
    Standings(R.string.menu_standings),
    StatLeaders(R.string.menu_stat_leaders),
    Draft(R.string.menu_draft),
    Settings(R.string.menu_settings),
    RemoveAds(R.string.menu_remove_ads),
}
