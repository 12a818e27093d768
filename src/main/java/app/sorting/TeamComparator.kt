/*
 * Compares teams by lowercased location, then by lowercased name, so letter case never changes the
 * order.
 */
package app.sorting

import com.selterex.domain.model.team.Team

/** Teams in the order lists name them: by location, then by name. */
class TeamComparator : Comparator<Team> {
    override fun compare(a: Team, b: Team): Int =
        compareValuesBy(a, b, { it.location.lowercase() }, { it.name.lowercase() })
}
