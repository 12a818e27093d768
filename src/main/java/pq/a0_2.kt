package pq

/** Minified name of kotlinx.coroutines.CoroutineScope. */
typealias a0_2 = kotlinx.coroutines.CoroutineScope
