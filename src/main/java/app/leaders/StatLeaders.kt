/*
 * A leader section made of tabs, each carrying its own list state.
 */
package app.leaders

import kotlinx.collections.immutable.ImmutableList

data class StatLeaders(
    val tabs: ImmutableList<LeaderTab>,
) : LeaderSection
