/*
 * Builds the theme choices in a fixed order: saved themes sorted by a comparator, then every
 * built-in ThemeColor, then team themes.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.ui.platform.a0_2
import com.selterex.domain.model.theme.ThemeColor
import com.selterex.domain.model.theme.ThemeData

class SettingsViewModelColorThemeItems(private val viewModel: SettingsViewModel) : () -> Any {
    override fun invoke(): Any = ArrayList<ThemeData>().apply {
        val favoriteThemeItems = viewModel.themeStore.savedThemeIds().map(::ThemeData)
            .sortedWith(ThemeDataComparator(viewModel, 1))
        addAll(favoriteThemeItems)

        val systemThemeItems = ThemeColor.values().map(::ThemeData)
        addAll(systemThemeItems)

        // When team theming is on, only teams with themes are offered, otherwise all teams;
        // temporary teams, favorited themes and favorite teams are dropped in both cases.
        val themedTeams = if (isTeamThemeEnabled(viewModel.themeSetting)) {
            viewModel.teamLookup.teamsWithThemes()
        } else {
            viewModel.teamLookup.allTeams()
        }.filter { team -> !team.isTemporary && !viewModel.themeStore.isFavorite(team.id) && team.id !in viewModel.teamLookup.teamRepository.favoriteTeamIds }

        val teamThemeItems = themedTeams.map { team -> ThemeData(team.id) }
            .sortedWith(a0_2(ThemeDataComparator(viewModel, 0), viewModel, 1))
        addAll(teamThemeItems)
    }
}
