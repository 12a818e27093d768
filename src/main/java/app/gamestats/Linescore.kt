/*
 * Holds three string lists as a TeamState: column headers, home entries and away entries.
 */
package app.gamestats

import kotlinx.collections.immutable.ImmutableList

data class Linescore(
    val headers: ImmutableList<String>,
    val home: ImmutableList<String>,
    val away: ImmutableList<String>
) : TeamState
