package q1

/** Minified name of androidx.compose.runtime.internal.ComposableLambda. */
typealias d_2 = androidx.compose.runtime.internal.ComposableLambda

/** ComposableLambdaImpl(key, tracked, block) as the bodies construct it: `q1.d_2(tracked, key, block)`. */
fun d_2(tracked: Boolean, key: Int, block: Any): d_2 =
    // A block written as a Kotlin composable lambda is such an object already (the Compose compiler wraps it):
    // wrapped again, the outer call casts it to a function type and fails Kotlin's arity check.
    block as? d_2 ?: androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
