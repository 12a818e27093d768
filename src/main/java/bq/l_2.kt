package bq

/** Minified name of kotlin.jvm.functions.Function1. */
typealias l_2<P1, R> = (P1) -> R
