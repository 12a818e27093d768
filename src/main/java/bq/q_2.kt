package bq

/** Minified name of kotlin.jvm.functions.Function3. */
typealias q_2<P1, P2, P3, R> = (P1, P2, P3) -> R
