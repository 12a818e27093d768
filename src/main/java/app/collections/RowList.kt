package app.collections

import kotlinx.collections.immutable.ImmutableList

/** The cells of one table line (labels, column widths): an immutable list. */
typealias RowList<T> = ImmutableList<T>
