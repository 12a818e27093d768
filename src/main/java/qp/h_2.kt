package qp

/** Minified name of kotlin.coroutines.CoroutineContext.Key. */
typealias h_2<E> = kotlin.coroutines.CoroutineContext.Key<E>
