package app.functions

/** Minified name of kotlin.jvm.functions.Function1 (callers implement it with invoke(p1)). */
typealias l_2<P1, R> = (P1) -> R
