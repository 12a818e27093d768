package bq

/** Minified name of kotlin.jvm.functions.Function0. */
typealias a<R> = () -> R
