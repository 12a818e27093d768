/*
 * Translates short string keys into the full class names of the app's view models and a few other
 * bound classes, then builds a map that is looked up by Class. CLASS_NAMES is the fixed lookup
 * table. byClass rewrites each key of the caller's map through that table and hands the result to
 * dagger's LazyClassKeyMap.of. The table therefore needs an entry for every key the caller wants
 * to find by class.
 */
package app.injection

import dagger.internal.LazyClassKeyMap

/**
 * The graph keys its view models by the release build's class names ("uk.b", ...), which no class
 * here carries. The keys stand in the order of the view-model bindings of FragmentComponent
 * (SwitchingProvider group 1, indices 0-4, 16-32, 34-42), so the n-th key is the class the n-th
 * binding builds (same-package keys fall on same-package classes: hk.d/hk.g the two server-alert
 * view models, jl.a0/jl.h0/jl.k0 the three of app.settings3). This table joins each key to that
 * class by name.
 */
object ViewModelKeys {
    /**
     * linkedMapOf keeps this insertion order when iterated. Every value is a distinct full name,
     * so classes that share a simple name, such as the two StatLeadersViewModel entries, stay
     * apart. A key missing here passes through byClass unchanged: "zz.q" stays "zz.q".
     */
    @JvmField
    val CLASS_NAMES: Map<String, String> = linkedMapOf(
        "uk.b" to "app.baseball2.BaseballPlayDetailsViewModel",
        "jk.e" to "app.schedule.filter2.TeamListViewModel",
        "kk.i" to "draft.DraftPickViewModel",
        "ik.p" to "app.draft.DraftViewModel",
        "lk.r" to "gamedetail.GameViewModel",
        "bl.e" to "app.legend.LegendViewModel",
        "dk.d" to "app.home.ScoresViewModel",
        "cl.g" to "app.drawer.MenuViewModel",
        "dl.m" to "app.ads2.NewsViewModel",
        "el.l" to "app.compose.ui.NotificationsViewModel",
        "fl.r" to "app.ads.layout.PlayerDetailViewModel",
        "gk.i" to "app.billing2.RemoveAdsViewModel",
        "il.v" to "app.schedule.filter.ScheduleFilterViewModel",
        "gl.u0" to "app.schedule2.ScheduleViewModel",
        "hk.d" to "app.refresh.ServerAlertDialogViewModel",
        "hk.g" to "app.refresh.ServerAlertSheetViewModel",
        "jl.a0" to "app.settings3.SettingsViewModel",
        "kl.m" to "standings.StandingsViewModel",
        "nl.i" to "app.data.stats.StatLeadersViewModel",
        "ll.c0" to "app.leaders.StatLeadersViewModel",
        "pl.k" to "app.roster.ui.RosterViewModel",
        "wl.g" to "app.teamlist.TeamSelectionViewModel",
        "ql.c" to "links.LinkHandler",
        "rl.f" to "app.stats.PlayerStatsViewModel",
        "sl.d" to "app.roster2.RosterViewModel",
        "tl.y" to "app.teamschedule.TeamScheduleViewModel",
        "ul.e" to "app.standings.StandingsViewModel",
        "vl.i" to "app.teamstats.TeamStatsViewModel",
        "ol.n" to "app.scores.team.TeamViewModel",
        "jl.h0" to "app.settings3.FavoriteTeamsViewModel",
        "jl.k0" to "app.settings3.TimeZoneViewModel",
    )

    /** LazyClassKeyMap.of over the tree's class names of the given release-build keys. */
    @JvmStatic
    fun <V> byClass(keys: Map<String, V>): Map<Class<*>, V> =
        LazyClassKeyMap.of(keys.mapKeys { (key, _) -> CLASS_NAMES[key] ?: key })
}
