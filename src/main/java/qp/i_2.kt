package qp

/** Minified name of kotlin.coroutines.CoroutineContext. */
typealias i_2 = kotlin.coroutines.CoroutineContext
