/*
 * Turns the scores tab's row list into an ImmutableList, a type Compose treats as stable.
 */
package lists

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The scores tab's rows as the state holds them: an immutable list (stable for Compose). */
object ScoreListFactory {
    fun <T> create(items: List<T>): ImmutableList<T> = items.toImmutableList()
}
