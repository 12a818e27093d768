package mq

/** Minified name of kotlinx.collections.immutable.ImmutableList. */
typealias b_2<E> = kotlinx.collections.immutable.ImmutableList<E>
