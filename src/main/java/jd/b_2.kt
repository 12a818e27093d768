package jd

/** The minified name of kotlinx.collections.immutable's ImmutableList (a state's item list: `size`, `get`). */
typealias b_2<E> = kotlinx.collections.immutable.ImmutableList<E>
