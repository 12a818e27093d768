/*
 * Turns a Team into the TeamName the UI shows, in two steps: toTeamDisplayOptions picks a
 * TeamNameStyle from the league's nickname flag, the location setting and the call's flags, and
 * toTeamDisplayName builds the primary and secondary lines for that style.
 */
package app.scoreboard.model

// The team name styles, kept apart from GameUiHelpers.kt so that they build before the game-header half of that
// file does.

import app.settings2.AppConfig
import com.selterex.domain.model.app.showNicknames
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.team.isCollege

/**
 * Both whens cover every style with no else, so a new style must be handled in each; e.g.
 * ShortNicknameWithLocation on Buccaneers gives Bucs, with the secondary name as the second line
 * if it is not blank.
 */
fun Team.toTeamDisplayName(style: TeamNameStyle): TeamName {
    val primary = when (style) {
        // College teams keep their primary name here, while other teams show only their secondary
        // name.
        LocationOnly -> if (isCollege()) primaryName else secondaryName
        // Only these three nicknames are shortened; every other name passes through unchanged.
        ShortNicknameWithLocation, ShortNicknameOnly -> when (primaryName) {
            "Diamondbacks" -> "D-Backs"
            "Buccaneers" -> "Bucs"
            "Golden Knights" -> "Knights"
            else -> primaryName
        }
        NicknameOnly, NicknameWithLocation -> primaryName
    }
    val secondary = when (style) {
        // A blank secondary name is dropped, so a "with location" style can still give a
        // single-line name.
        NicknameWithLocation, ShortNicknameWithLocation -> secondaryName.takeIf { it.isNotBlank() }
        LocationOnly, NicknameOnly, ShortNicknameOnly -> null
    }
    // secondaryOnTop is true for every non-college team, whatever the style.
    return TeamName(
        primaryName = primary,
        secondaryName = secondary,
        secondaryOnTop = !isCollege()
    )
}

/**
 * E.g. with nicknames on, the location setting off, showLocation true and abbreviate true, the
 * style is ShortNicknameWithLocation; adding hideLocation gives ShortNicknameOnly.
 */
fun Team.toTeamDisplayOptions(
    appConfig: AppConfig,
    abbreviate: Boolean = false,
    showLocation: Boolean = false,
    hideLocation: Boolean = false
): TeamName = toTeamDisplayName(
    when {
        // Turning nicknames off for the league overrides every other option, including
        // showLocation and abbreviate.
        !appConfig.league.showNicknames -> LocationOnly
        // hideLocation wins over both the global setting and the per-call showLocation flag.
        !hideLocation && (appConfig.showTeamLocations || showLocation) ->
            if (abbreviate) ShortNicknameWithLocation else NicknameWithLocation
        else -> if (abbreviate) ShortNicknameOnly else NicknameOnly
    }
)
