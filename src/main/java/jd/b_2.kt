package jd

/** Minified name of kotlinx.collections.immutable.ImmutableList (as the screens of com/selterex/app/compose name it). */
typealias b_2<E> = kotlinx.collections.immutable.ImmutableList<E>
