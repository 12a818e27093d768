/*
 * Applies a chosen theme option to the app config, then records a label for it as the tracker's
 * "theme" user property. Color options are labeled from their color resource. Team options use the
 * team's short display name, and fall back to the light-blue string when the team is unknown or
 * has no short name.
 */
package app.settings3

import app.theme.labelRes
import app.scoreboard.model.GameUiHelpers
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.theme.Theme

private suspend fun FavoriteTeamsViewModel.ThemeLabelUpdate(
    option: ThemeOption
) {
    val theme = when (option) {
        is ThemeColorOption -> Theme.Color(option.toThemeColor())
        is ThemeOptionTeam -> Theme.Team(option.teamId)
    }

    // The theme is applied before the label is worked out, so a failed team lookup still leaves
    // the theme set.
    appConfig.applyTheme(theme)

    val label = when (theme) {
        is Theme.Color -> resources.androidResources.getString(theme.color.labelRes())

        is Theme.Team -> {
            val team = teamRepository.findTeam(theme.teamId)

            if (team != null) {
                val teamOptions = GameUiHelpers.toTeamDisplayOptions(
                    team,
                    appConfig,
                    neutralTeams = false,
                    showLocation = true,
                    10
                )

                teamOptions.getShort(false) ?: resources.androidResources.getString(R.string.light_blue)
            } else {
                resources.androidResources.getString(R.string.light_blue)
            }
        }
    }

    tracker.setUserProperty("theme", label)
}
