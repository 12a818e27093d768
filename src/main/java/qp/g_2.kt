package qp

/** Minified name of kotlin.coroutines.CoroutineContext.Element. */
typealias g_2 = kotlin.coroutines.CoroutineContext.Element
