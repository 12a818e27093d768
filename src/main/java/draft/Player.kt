/*
 * A drafted player; null fields and empty stats are hidden on screen.
 */
package draft

import kotlinx.collections.immutable.ImmutableList

data class Player(
    val name: String,
    val position: String?,
    val school: String?,
    val headshotUrl: String?,
    val homeTown: String?,
    val stats: ImmutableList<Stat>
)
