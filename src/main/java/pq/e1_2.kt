package pq

/** Minified name of kotlinx.coroutines.Job. */
typealias e1_2 = kotlinx.coroutines.Job

/** Job.cancel(cause) under its minified name. */
fun kotlinx.coroutines.Job.d(cause: java.util.concurrent.CancellationException?) = cancel(cause)
