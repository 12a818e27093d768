/*
 * Describes a theme as either a team's id or one of the fixed ThemeColor values.
 */
package com.selterex.domain.model.theme

/** The app's colours: those of a team, or one of the fixed colours. */
sealed class Theme {
    data class Team(val teamId: Int) : Theme()
    data class Color(val color: ThemeColor) : Theme()
}
