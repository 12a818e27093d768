package app.collections

import kotlinx.collections.immutable.ImmutableList

/** The rows of a matchup table (the records): an immutable list. */
typealias StableList<T> = ImmutableList<T>
