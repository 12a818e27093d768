/*
 * Immutable screen state pairing the list of TeamState items with a dark-mode flag.
 */
package app.gamestats

import kotlinx.collections.immutable.ImmutableList

data class GameStats(
    val gameStatItems: ImmutableList<TeamState>,
    val isDarkMode: Boolean
) : ScreenState
