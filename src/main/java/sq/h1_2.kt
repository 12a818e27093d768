package sq

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn

/** Minified holder of kotlinx.coroutines.flow operators (FlowKt); suspending ones take the continuation explicitly. */
@Suppress("UNCHECKED_CAST")
object h1_2 {
    /** flow.first(). */
    @JvmStatic
    fun <T> p(flow: Flow<T>, continuation: Continuation<*>): Any? =
        (suspend { flow.first() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)

    /** flow.distinctUntilChanged() (GameDetailViewModel's details: a value only when it changed). */
    @JvmStatic
    fun <T> k(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** flow.launchIn(scope). */
    @JvmStatic
    fun <T> s(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
