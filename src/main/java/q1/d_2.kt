package q1

/** Minified name of androidx.compose.runtime.internal.ComposableLambda. */
typealias d_2 = androidx.compose.runtime.internal.ComposableLambda

/** ComposableLambdaImpl(key, tracked, block) as the bodies construct it: `q1.d_2(tracked, key, block)`. */
fun d_2(tracked: Boolean, key: Int, block: Any): d_2 =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
