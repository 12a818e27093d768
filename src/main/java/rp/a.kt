/*
 * Exposes the coroutine suspension marker as a static field for Java callers.
 */
package rp

/** Minified name of kotlin.coroutines.intrinsics.CoroutineSingletons: COROUTINE_SUSPENDED is the suspension marker. */
object a {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
