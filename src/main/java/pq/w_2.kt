package pq

/** Minified name of kotlinx.coroutines.CoroutineDispatcher. */
typealias w_2 = kotlinx.coroutines.CoroutineDispatcher
