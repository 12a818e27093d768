package pq

/** Minified name of kotlinx.coroutines.Job. */
typealias e1_2 = kotlinx.coroutines.Job
