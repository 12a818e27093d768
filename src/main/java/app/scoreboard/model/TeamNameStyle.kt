/*
 * Five single-instance choices for writing a team name; because the interface is sealed, a `when`
 * over it must cover all five.
 */
package app.scoreboard.model

/**
 * How a team's name is written (toTeamDisplayName): nickname and location in their full or short
 * forms.
 */
sealed interface TeamNameStyle

data object LocationOnly : TeamNameStyle

data object NicknameOnly : TeamNameStyle

data object NicknameWithLocation : TeamNameStyle

data object ShortNicknameOnly : TeamNameStyle

data object ShortNicknameWithLocation : TeamNameStyle
