package app.settings3

import androidx.compose.ui.graphics.Color

/**
 * One row of the theme picker (FavoriteTeamsViewModel.teams): a team ("team-<id>") or a colour ("color-<name>"),
 * the option it selects, its colours (a colour row has no second one), the team's record when logos are on, and
 * whether it is the current theme.
 */
data class FavoriteTeamsItem(
    val id: String,
    val label: String,
    val option: ThemeOption,
    val primaryColor: Color?,
    val tvNetworks: Color?,
    val record: String?,
    val selected: Boolean,
)
