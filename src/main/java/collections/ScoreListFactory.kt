/*
 * Forwards list creation to lists.ScoreListFactory.create, so callers get an ImmutableList from
 * any list.
 */
package collections

import kotlinx.collections.immutable.ImmutableList

/** The penalties list's name for lists.ScoreListFactory. */
object ScoreListFactory {
    fun <T> from(items: List<T>): ImmutableList<T> = lists.ScoreListFactory.create(items)
}
