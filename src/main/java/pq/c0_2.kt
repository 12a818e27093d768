/*
 * Exposes kotlinx.coroutines builders as static functions that take every argument explicitly,
 * including the caller's continuation for the suspending ones. O, n and p hand their builder call
 * to runSuspend, which returns either COROUTINE_SUSPENDED, after which the continuation is resumed
 * with the result, or the result itself when nothing suspended. The other functions return at
 * once: D launches on the scope, c, t and E build a scope, dispatcher or combined context, and k
 * cancels a job. D takes each default from its mask bit or from a null argument; for example, mask
 * 2 with a given context keeps that context but starts with CoroutineStart.DEFAULT.
 */
package pq

import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.withContext

/**
 * Minified holder of kotlinx.coroutines builders (BuildersKt, CoroutineScopeKt, DelayKt, ExecutorsKt).
 * The suspending ones take the caller's continuation explicitly and return COROUTINE_SUSPENDED or the result.
 */
@Suppress("UNCHECKED_CAST")
object c0_2 {
    /**
     * startCoroutineUninterceptedOrReturn runs the block on the current thread, without going
     * through a dispatcher, until it first suspends; the continuation arrives untyped and is cast
     * unchecked to the block's result type.
     */
    private fun <T> runSuspend(continuation: Continuation<*>, block: suspend () -> T): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)

    /** withContext(context, block). */
    @JvmStatic
    fun O(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        runSuspend(continuation) { withContext(context, block as suspend CoroutineScope.() -> Any?) }

    /** coroutineScope(block). */
    @JvmStatic
    fun n(block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        runSuspend(continuation) { coroutineScope(block as suspend CoroutineScope.() -> Any?) }

    /** delay(duration). */
    @JvmStatic
    fun p(duration: Duration, continuation: Continuation<*>): Any? =
        runSuspend(continuation) { delay(duration) }

    /** scope.launch(context, start, block); the mask marks defaulted context (1) and start (2). */
    @JvmStatic
    fun D(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit
        )

    /** CoroutineScope(context). */
    @JvmStatic
    fun c(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** executor.asCoroutineDispatcher(). */
    @JvmStatic
    fun t(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()

    /** scope.newCoroutineContext(context). */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun E(scope: CoroutineScope, context: CoroutineContext): CoroutineContext = scope.newCoroutineContext(context)

    /** job.cancel(message, cause). */
    @JvmStatic
    fun k(job: Job, message: String, cause: Throwable?) = job.cancel(message, cause)
}
