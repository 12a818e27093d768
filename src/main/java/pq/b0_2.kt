package pq

/** Minified name of kotlinx.coroutines.CoroutineStart. */
typealias b0_2 = kotlinx.coroutines.CoroutineStart
