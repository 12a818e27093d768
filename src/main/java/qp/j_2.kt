package qp

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Minified name of kotlin.coroutines.EmptyCoroutineContext: `a` is its instance. */
object j_2 {
    @JvmField
    val a: CoroutineContext = EmptyCoroutineContext
}
