package collections

/** The other generation's drawer's list of items, named raw (no type argument): an immutable list of any items. */
typealias ScoreList = kotlinx.collections.immutable.ImmutableList<*>
