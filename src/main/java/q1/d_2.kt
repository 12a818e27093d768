package q1

/** Minified name of androidx.compose.runtime.internal.ComposableLambda. */
typealias d_2 = androidx.compose.runtime.internal.ComposableLambda
