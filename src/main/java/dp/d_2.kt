package dp

/** Ktor's GMTDate: [a] the time in ms since the epoch. */
class d_2(@JvmField val a: Long)
