package jd

/** kotlinx.collections.immutable.ImmutableList under the readable name the table rows give it (package jd). */
typealias ScoreList<E> = kotlinx.collections.immutable.ImmutableList<E>
