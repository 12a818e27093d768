package bq

/** Minified name of kotlin.jvm.functions.Function2. */
typealias p_2<P1, P2, R> = (P1, P2) -> R
