/*
 * Formats a pitcher's initial and last name, prefixed by the team's short name.
 */
package pitchers

import com.selterex.domain.model.player.baseball.Pitcher

/** A pitcher as the game list names him: the first initial and last name, after the team's short name when given. */
fun formatPitcherName(pitcher: Pitcher, teamShortName: String?): String {
    // An empty first name or a blank last name is dropped. For example, "John", "Smith" and team
    // "ABC" give "ABC: J. Smith".
    val name = listOfNotNull(pitcher.first.firstOrNull()?.let { "$it." }, pitcher.last.takeIf { it.isNotBlank() })
        .joinToString(" ")
    return if (teamShortName.isNullOrBlank()) name else "$teamShortName: $name"
}
