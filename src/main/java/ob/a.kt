package ob

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** Minified holder of kotlinx.collections.immutable extensions. */
object a {
    /** Iterable.toImmutableList(). */
    @JvmStatic
    fun <T> c0(items: Iterable<T>): ImmutableList<T> = items.toImmutableList()
}
