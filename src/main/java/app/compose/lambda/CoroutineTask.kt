/*
 * Runs many different suspending bodies through one SuspendLambda. The constructor a caller picks
 * fixes caseId and stores up to five captured values in resultValue and firstArg through
 * fourthArg, and invokeSuspend switches on caseId to the matching body. Callers go through invoke,
 * which calls create to copy the captured values into a fresh task, usually putting the incoming
 * value in resultValue, and then runs invokeSuspend with a Unit result. Each body is a state
 * machine on label: it sets label before each suspending call made through callSuspend and returns
 * COROUTINE_SUSPENDED when that call suspends. On resumption invokeSuspend runs again with the
 * call's result at the next label, so values needed after a suspension are parked in the argument
 * fields, because locals do not survive the return. Bodies 19 to 22 live in their own private
 * methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose.lambda

import android.app.Activity
import android.view.ViewGroup
import androidx.work.impl.WorkDatabase_Impl
import com.valtator.NimbusError
import com.moloco.sdk.internal.MolocoLogger
import com.selterex.domain.model.stats.leader.PlayerStatLeaders
import com.selterex.domain.model.stats.season.PlayerStats
import com.selterex.domain.response.DraftResponse
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.roundToLong
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend lambda shared by several call sites; [caseId] selects which body runs and
 * [label] holds the state of its state machine.
 */
class CoroutineTask : SuspendLambda, Function2<Any?, Any?, Any?> {

    // Labels
    @JvmField var label = 0
    /**
     * Fixed at construction, and create builds each copy with the same id, so a task and every
     * copy it makes run the same body. Any value outside 0 to 22 falls to the else body, and
     * create gives such copies the id 23, which also lands there.
     */
    @JvmField val caseId: Int // selects the lambda body
    /**
     * Holds the value passed to create for most bodies, such as a scope or the data to act on.
     * Some bodies also reuse it to carry a local across a suspension, such as the job in body 5
     * and the back stack entry in body 9.
     */
    @JvmField var resultValue: Any? = null
    /**
     * firstArg through fourthArg hold the captured inputs. firstArg and secondArg are var because
     * bodies 5, 10 to 14 and 21 overwrite them to keep locals across a suspension.
     */
    @JvmField var firstArg: Any? = null
    @JvmField var secondArg: Any? = null
    /**
     * thirdArg and fourthArg are final, so a body that must remember extra state across a
     * suspension can only use resultValue, firstArg and secondArg for it.
     */
    @JvmField val thirdArg: Any?
    @JvmField val fourthArg: Any?

    constructor(
        recomposer: i1.y1_2,
        runner: i1.x1_2,
        frameClock: i1.w0_2,
        cont: Continuation<Any?>?
    ) : super(2, cont) {
        // Body 5 gets its scope later through create. firstArg is left empty and the three inputs
        // go into secondArg to fourthArg, which is where body 5 and create read them.
        caseId = 5
        secondArg = recomposer
        thirdArg = runner
        fourthArg = frameClock
    }

    /**
     * General form used by create for most bodies. The five values map in order onto resultValue
     * and firstArg through fourthArg, and id becomes caseId, so a copy made this way runs the same
     * body with the same inputs.
     */
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, cont: Continuation<Any?>?, id: Int) : super(2, cont) {
        caseId = id
        resultValue = a
        firstArg = b
        secondArg = c
        thirdArg = d
        fourthArg = e
    }

    /**
     * Same as the five-value form but leaves resultValue null; create fills it afterwards with the
     * value passed to invoke.
     */
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, cont: Continuation<Any?>?, id: Int) : super(
        2,
        cont
    ) {
        caseId = id
        firstArg = a
        secondArg = b
        thirdArg = c
        fourthArg = d
    }

    /**
     * Builds body 19 directly. runCacheLoad reads the five values back from the slots set here, in
     * the same order.
     */
    constructor(
        url: String,
        headers: Map<*, *>,
        mapper: bq.p_2,
        onError: bq.l_2,
        onComplete: bq.l_2,
        cont: Continuation<Any?>?
    ) : super(2, cont) {
        caseId = 19
        resultValue = url
        firstArg = headers
        secondArg = mapper
        thirdArg = onError
        fourthArg = onComplete
    }

    /**
     * Builds body 1 with resultValue still empty. create puts the incoming value there before
     * invokeSuspend casts it to CoroutineScope.
     */
    constructor(
        pointerScope: n2.v_2,
        gesture: bq.p_2,
        onEvent: bq.l_2,
        gestureState: a0.q1_2,
        cont: Continuation<Any?>?
    ) : super(2, cont) {
        caseId = 1
        firstArg = pointerScope
        secondArg = gesture
        thirdArg = onEvent
        fourthArg = gestureState
    }

    /**
     * Used for bodies 10 to 14. Only thirdArg and fourthArg are captured here, and the data to
     * store arrives later as resultValue through create.
     */
    constructor(a: om.l_2, b: String, cont: Continuation<Any?>?, id: Int) : super(2, cont) {
        caseId = id
        thirdArg = a
        fourthArg = b
    }

    /**
     * Body 16. resultValue holds the source whose a_4 field is called, and the four strings are
     * passed to that call in the order given here.
     */
    constructor(source: pn.g_2, cont: Continuation<Any?>?, first: String, second: String, third: String, fourth: String) : super(2, cont) {
        caseId = 16
        resultValue = source
        firstArg = first
        secondArg = second
        thirdArg = third
        fourthArg = fourth
    }

    /**
     * Body 21 keeps the target state in resultValue, so firstArg and secondArg stay free for
     * runStateUpdate to park the lock and seek state across its first suspension.
     */
    constructor(seekState: w.u0_2, targetState: Any?, transition: w.n1_2, cont: Continuation<Any?>?) : super(2, cont) {
        caseId = 21
        thirdArg = seekState
        resultValue = targetState
        fourthArg = transition
    }

    /** Runs a suspending call with this task as its continuation. */
    private fun callSuspend(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /** Handles coroutine state transitions for the body selected by [caseId].
     *
     * @throws IllegalStateException if called before invoke
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Each branch casts the captured slots back to the types its constructor or create stored.
        // A branch run with slots of other types fails with ClassCastException before doing any
        // work.
        when (caseId) {
            // Body 0 sets target.e from owner and scrollSource, then awaits target.a with two
            // objects built from the captured values. The job in fourthArg and the scope from
            // create are handed only to the first of those objects.
            0 -> {
                val scrollSource = thirdArg as a0.d_2
                val owner = secondArg as a0.l_2
                val target = firstArg as a0.j3_2
                when (label) {
                    0 -> {
                        // Label 0 is the first run. getOrThrow rethrows a failure passed to that
                        // first resume before any work is done.
                        result.getOrThrow()
                        val scope = resultValue as a0.q2_2
                        // The assignment happens before the suspending call, so it stays in place
                        // even if target.a later suspends or throws.
                        target.e = a0.l_2.O0(owner, scrollSource)
                        val job = fourthArg as Job
                        val first = unnamed.h_2(owner, target, job, scope)
                        val second = a0.i_2(owner, target, scrollSource, 0)
                        // label is set before the call, so a later resume of this task lands in
                        // the label 1 branch instead of running the setup again.
                        label = 1
                        if (callSuspend { target.a(first, second) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Label 1 means the awaited call has finished. getOrThrow rethrows its failure
                    // so the body ends with that exception, and any other label is rejected by the
                    // else branch.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Unit is returned both when the call completes at once and after a resume at
                // label 1.
                return Unit
            }
            // Body 1 builds a gesture block from the incoming scope and the three captured inputs.
            // It then awaits a0.f3_2.c on the pointer scope and returns Unit once that call
            // returns.
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = resultValue as CoroutineScope
                        val pointerScope = firstArg as n2.v_2
                        // The incoming scope is the first argument of the gesture block and null
                        // is passed as its last one.
                        val gestureBlock = a0.y2_2(scope, secondArg as bq.p_2, thirdArg as bq.l_2, fourthArg as a0.q1_2, null)
                        label = 1
                        if (callSuspend { a0.f3_2.c(pointerScope, gestureBlock) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Body 2 emits results into the collector in secondArg. It picks a coroutine context,
            // launches a producer in the incoming scope with that context, and then suspends on
            // sq.h1_2.l, which gets the collector and the results object the producer was given.
            2 -> {
                // The database slot is used only through its k map and its b executor.
                val database: c9.n_2 = firstArg as WorkDatabase_Impl
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = resultValue as CoroutineScope
                        val signal = com.moloco.sdk.internal.publisher.d0_2.b(-1, 6, null)
                        // observer wraps the names from thirdArg together with signal.
                        // signal.c(Unit) is called before the producer is launched.
                        val observer = ea.s_2(thirdArg as Array<String>, signal)
                        signal.c(Unit)
                        // When the scope's context carries an element under the key c9.v_2.c, that
                        // element's a context is used. Otherwise a dispatcher is taken from, or
                        // made for, the database.
                        val transaction = scope.coroutineContext[c9.v_2.c] as c9.v_2?
                        val queryContext: CoroutineContext
                        if (transaction != null) {
                            queryContext = transaction.a
                        } else {
                            // The dispatcher is cached in database.k under QueryDispatcher, so
                            // later runs on the same database reuse it instead of wrapping the
                            // executor again. A missing executor raises
                            // UninitializedPropertyAccessException.
                            val backingMap = database.k
                            var dispatcher = backingMap["QueryDispatcher"]
                            if (dispatcher == null) {
                                val executor = database.b
                                    ?: throw UninitializedPropertyAccessException(
                                        "lateinit property internalQueryExecutor has not been initialized"
                                    )
                                dispatcher = executor.asCoroutineDispatcher()
                                backingMap["QueryDispatcher"] = dispatcher
                            }
                            queryContext = dispatcher as CoroutineDispatcher
                        }
                        val results = com.moloco.sdk.internal.publisher.d0_2.b(0, 7, null)
                        // The producer runs in the incoming scope with queryContext added. It can
                        // therefore run alongside the collection below rather than before it.
                        scope.launch(
                            queryContext,
                            block = a0.b3_2(database, observer, signal, fourthArg as com.moloco.sdk.acm.db.h_2, results, null, 2)
                                as suspend CoroutineScope.() -> Unit
                        )
                        val collector = secondArg as kotlinx.coroutines.flow.FlowCollector
                        label = 1
                        if (callSuspend { sq.h1_2.l(collector, results, true) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Body 3 runs the download built from downloader.b, the key, the file, the listener
            // and the url on Dispatchers.IO. It then removes key from downloader.f and
            // downloader.g.
            3 -> {
                val key = firstArg as String
                val downloader = resultValue as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.j_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val stream = downloader.b
                        val file = secondArg as File
                        val url = thirdArg as String
                        val listener = fourthArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2
                        label = 1
                        val download = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c_2(
                            stream, key, file, listener, url, null
                        ) as suspend CoroutineScope.() -> Any?
                        if (callSuspend { withContext(Dispatchers.IO, download) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The removals run only after the download returns normally. If the download
                // throws, the exception propagates from withContext or from getOrThrow, and both
                // entries stay.
                downloader.f.remove(key)
                downloader.g.remove(key)
                return Unit
            }
            // Body 4 builds an HTTP request for url through the captured client and awaits
            // statement.k. It returns true only when the response status equals one of two
            // constant values.
            4 -> {
                val url = firstArg as String
                var type: KType? = null
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val client = resultValue as ko.d_2
                        val headerValue = secondArg as String?
                        val body = thirdArg as ByteArray?
                        val contentType = fourthArg as wo.e_2
                        val builder = so.c_2()
                        builder.b(wo.r_2.c)
                        so.e_2.b(builder, url)
                        // The header from secondArg is added only when it is non-null and not
                        // blank, so a null, empty or whitespace value leaves the request without
                        // it.
                        if (!headerValue.isNullOrBlank()) {
                            so.e_2.a(builder, com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.h_2(headerValue, 0))
                        }
                        // There are three body cases. A null body uses zo.a.a with ByteArray type
                        // info, a zo.c_2 instance is set with null type info, and any other body
                        // is set with ByteArray type info.
                        if (body == null) {
                            builder.d = zo.a.a
                            val kClass = ByteArray::class
                            // A throw from typeOf is swallowed and leaves type null, and fp.a
                            // still receives the class.
                            try {
                                type = typeOf<ByteArray>()
                            } catch (e: Throwable) {
                            }
                            builder.a(fp.a(kClass, type))
                        } else if ((body as Any) is zo.c_2) {
                            builder.d = body
                            builder.a(null)
                        } else {
                            builder.d = body
                            val kClass = ByteArray::class
                            try {
                                type = typeOf<ByteArray>()
                            } catch (e: Throwable) {
                            }
                            builder.a(fp.a(kClass, type))
                        }
                        um.r_2.j(builder, contentType)
                        androidx.glance.appwidget.protobuf.y0_2.h(builder, 5000L)
                        builder.b(wo.r_2.c)
                        val statement = ea.s_2(builder, client)
                        label = 1
                        response = callSuspend { statement.k() }
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // On resume the response comes back as the result value instead of from the
                    // direct call above.
                    1 -> response = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val status = (response as lo.f_2).c()
                MolocoLogger.debugBuildLog("HttpClient", "Response status: $status for url: $url")
                // For example, a status equal to neither wo.u_2.c nor wo.u_2.d yields false. The
                // url and the status are logged in a debug-build line in every case.
                return status == wo.u_2.c || status == wo.u_2.d
            }
            // Body 5 records the job with the object in secondArg, registers an apply observer and
            // adds its info entry to shared state, and then awaits the runner. On every exit it
            // unregisters the observer, clears the job if unchanged and calls i1.v0_2.b, and only
            // then rethrows any failure.
            5 -> {
                val job: Job
                val unregister: hg.b_2
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The job is read from the incoming scope's context. The job extension
                        // throws IllegalStateException if that context has no Job.
                        job = (resultValue as CoroutineScope).coroutineContext.job
                        val recomposer = secondArg as i1.y1_2
                        // Under the lock in recomposer.c the start is refused in three cases: a
                        // stored close cause, which is rethrown unchanged; a state at or below
                        // ShuttingDown; or a job that is already set. Otherwise the current job is
                        // recorded and w is called.
                        synchronized(recomposer.c) {
                            val closeCause = recomposer.e
                            if (closeCause != null) {
                                throw closeCause
                            }
                            if ((recomposer.u.value as i1.w1_2) <= i1.w1_2.ShuttingDown) {
                                throw IllegalStateException("Recomposer shut down")
                            }
                            if (recomposer.d != null) {
                                throw IllegalStateException("Recomposer already running")
                            }
                            recomposer.d = job
                            recomposer.w()
                        }
                        val applyObserver = i1.s_2(secondArg as i1.y1_2, 1)
                        // s1.k.f is called with s1.k.a first. applyObserver is then added to
                        // s1.k.h while s1.k.c is held, and unregister wraps the same observer so
                        // the cleanup below can remove it.
                        s1.k.f(s1.k.a)
                        synchronized(s1.k.c) {
                            s1.k.h = s1.k.h + applyObserver
                        }
                        unregister = hg.b_2(applyObserver, 25)
                        val info = (secondArg as i1.y1_2).y
                        // adds the recomposer info to the shared running set
                        val running = i1.y1_2.z
                        var current: Any?
                        var updated: o1.b_2
                        // Retry loop. It reads running, builds a copy with info appended, and
                        // calls j with the old and new values until j returns true. If info is
                        // already present, the copy is the current value itself and the loop exits
                        // without calling j.
                        do {
                            current = running.value as l1.b_2
                            updated = current as o1.b_2
                            val empty = p1.b_2.a
                            val entries = updated.c
                            if (!entries.containsKey(info)) {
                                if (updated.isEmpty()) {
                                    // This is the first entry. Its pair holds the empty marker
                                    // twice, and info becomes both the first and the last entry of
                                    // the new value.
                                    val added = entries.a(info, o1.a(empty, empty))
                                    updated = o1.b_2(info, info, added)
                                } else {
                                    val last = updated.b
                                    val link = entries[last]!! as o1.a
                                    // Append at the tail. The old last entry's pair keeps its
                                    // first part and takes info as its second, info gets the pair
                                    // (last, empty), and the head stays updated.a while the tail
                                    // becomes info.
                                    val added = entries.a(last, o1.a(link.a, info)).a(info, o1.a(last, empty))
                                    updated = o1.b_2(updated.a, info, added)
                                }
                            }
                            if (current === updated) {
                                break
                            }
                            val nullSymbol = tq.b_2.b
                            // A null current value is swapped for the tq.b_2.b symbol before j is
                            // called.
                            if (current == null) {
                                current = nullSymbol
                            }
                        } while (!running.j(current, updated))
                        // Any throw from here to the suspension is kept in failure, as is any
                        // failure delivered on resume, so the cleanup after the when still runs.
                        try {
                            val owner = secondArg as i1.y1_2
                            val compositions = synchronized(owner.c) {
                                owner.z()
                            }
                            // t is called on each composition that z returned under the lock;
                            // these calls happen after the lock is released.
                            for (index in 0 until compositions.size) {
                                (compositions[index] as i1.y_2).t()
                            }
                            val runner = dl.c_2(9, thirdArg as i1.x1_2, fourthArg as i1.w0_2, null)
                            // job and unregister are parked in resultValue and firstArg because
                            // the label 1 branch cannot see these locals after a suspension.
                            resultValue = job
                            firstArg = unregister
                            label = 1
                            if (callSuspend { pq.c0_2.n(runner) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        unregister = firstArg as hg.b_2
                        job = resultValue as Job
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Cleanup shared by both labels. The job slot is cleared only if it still holds
                // this task's job, so a different job registered meanwhile is left in place.
                unregister.e()
                val recomposer = secondArg as i1.y1_2
                synchronized(recomposer.c) {
                    if (recomposer.d === job) {
                        recomposer.d = null
                    }
                    recomposer.w()
                }
                i1.v0_2.b((secondArg as i1.y1_2).y)
                // The failure is rethrown only after the cleanup calls have run, so callers get
                // the original exception.
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            // Body 6 builds a chain from the request and the captured values; the last flag is
            // true when fourthArg is non-null. It returns chain.b's result, or COROUTINE_SUSPENDED
            // followed later by the resumed value.
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val request = resultValue as sa.g_2
                        val chain = db.i_2(
                            request, (firstArg as ia.i_2).f, 0, request, secondArg as ta.f_2,
                            thirdArg as ia.d_2, fourthArg != null
                        )
                        label = 1
                        // The call's return value is passed straight out, so a value ready at once
                        // completes the task without a label 1 pass.
                        return callSuspend { chain.b(request) }
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Body 7 collects changes derived from the focused value into a collector built from
            // fieldState and three captured values. m0.n0_2.n(fieldState) is called on a normal
            // end, and in both labels it is also called before any failure is rethrown.
            7 -> {
                val fieldState = resultValue as m0.q0_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val focused = firstArg as i1.a1
                            val changes = i1.b_2.A(ak.j_2(focused, 16))
                            val collector = m0.v_2(fieldState, secondArg as j3.u_2, thirdArg as x0.p0_2, fourthArg as j3.k, 0)
                            label = 1
                            if (callSuspend { changes.a(collector) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            m0.n0_2.n(fieldState)
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            m0.n0_2.n(fieldState)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                m0.n0_2.n(fieldState)
                return Unit
            }
            // Body 8 maps the selection end of value through offsetMapping and picks a rectangle
            // from the layout. It then awaits requester.a with that rectangle.
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val requester = resultValue as j0.b_2
                        val value = firstArg as j3.t_2
                        val layoutState = (secondArg as m0.q0_2).a
                        val layout = (thirdArg as m0.l1_2).a
                        val offsetMapping = fourthArg as androidx.compose.ui.text.input.OffsetMapping
                        label = 1
                        val end = offsetMapping.originalToTransformed(e3.o0_2.e(value.b))
                        val rect: a2.c_2
                        // The rectangle depends on end. For text of length 5, an end of 3 uses
                        // layout.b(3) and an end of 5 uses layout.b(4). On empty text an end of 0
                        // uses a rectangle built from 0, 0, 1 and a value taken from size.
                        if (end < layout.a_4.a_4.b.length) {
                            rect = layout.b(end)
                        } else if (end != 0) {
                            rect = layout.b(end - 1)
                        } else {
                            val size = m0.a1.b(layoutState.b, layoutState.g, layoutState.h)
                            // size and 0xffffffffL keeps only the low 32 bits before conversion. A
                            // size whose low 32 bits hold 40 therefore yields 40.0f.
                            rect = a2.c_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                        }
                        if (callSuspend { requester.a(rect) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Body 9 first handles a back stack with more than one entry: it resets progress,
            // remembers the last entry and calls navigator.h on the last and the second-to-last.
            // It then collects events and afterwards calls navigator.f on the remembered entry. A
            // CancellationException clears inProgress when more than one entry remains and returns
            // Unit instead of rethrowing.
            9 -> {
                val progress = thirdArg as i1.f1_2
                val inProgress = fourthArg as i1.a1
                val navigator = firstArg as o8.i_2
                val backStack = secondArg as i1.a1
                var entry: n8.j_2? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val events = resultValue as sq.l_2
                        // Example: a stack of [A, B, C] sets entry to C and calls h on C and then
                        // on B. A stack with one entry skips all of this and leaves entry null.
                        if ((backStack.value as List<*>).size > 1) {
                            progress.l(0.0f)
                            entry = (backStack.value as List<*>).last() as n8.j_2
                            navigator.h(entry)
                            navigator.h((backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as n8.j_2)
                        }
                        try {
                            val collector = d1.k(backStack, inProgress, progress)
                            // entry is parked in resultValue so the label 1 branch can pass it to
                            // navigator.f.
                            resultValue = entry
                            label = 1
                            if (callSuspend { events.a(collector) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: CancellationException) {
                            if ((backStack.value as List<*>).size > 1) {
                                inProgress.value = false
                            }
                            return Unit
                        }
                    }
                    1 -> {
                        entry = resultValue as n8.j_2?
                        try {
                            result.getOrThrow()
                        } catch (e: CancellationException) {
                            if ((backStack.value as List<*>).size > 1) {
                                inProgress.value = false
                            }
                            return Unit
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // The stack size is read again here, so this check sees the stack as it is
                    // after collection, not as it was at the start.
                    if ((backStack.value as List<*>).size > 1) {
                        inProgress.value = false
                        navigator.f(entry!!, false)
                    }
                } catch (e: CancellationException) {
                    if ((backStack.value as List<*>).size > 1) {
                        inProgress.value = false
                    }
                }
                return Unit
            }
            // Bodies 10 to 14 share one shape. The value from create is encoded on Dispatchers.IO
            // by hm.b3_2 with the repository's serializer, and the resulting String is written
            // under the captured key through ea.b_2.D. Only the repository type, the value type,
            // the store field and the last hm.b3_2 argument differ.
            10 -> {
                val response = resultValue as DraftResponse
                val cacheKey: String
                val encoded: Any?
                val store: ea.b_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = thirdArg as om.c0_2
                        store = repository.b
                        cacheKey = fourthArg as String
                        val serializer = repository.c
                        val encode = hm.b3_2(serializer, response, null, 2) as suspend CoroutineScope.() -> Any?
                        resultValue = null
                        // store and cacheKey are parked in firstArg and secondArg before the
                        // encode can suspend, so the label 1 branch reads them back from there.
                        firstArg = store
                        secondArg = cacheKey
                        label = 1
                        encoded = callSuspend { withContext(Dispatchers.IO, encode) }
                        if (encoded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        cacheKey = secondArg as String
                        store = firstArg as ea.b_2
                        encoded = result.getOrThrow()
                    }
                    // Label 2 means the write has finished; its result is discarded and Unit is
                    // returned.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val json = encoded as String
                // The parked slots are cleared before the write because label 2 no longer needs
                // them.
                resultValue = null
                firstArg = null
                secondArg = null
                label = 2
                if (callSuspend { ea.b_2.D(store, cacheKey, json) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Body 11 follows the flow of body 10 for the leaders value, with om.g1_2 as the
            // repository and 7 as the last argument to hm.b3_2.
            11 -> {
                val leaders = resultValue as PlayerStatLeaders
                val cacheKey: String
                val encoded: Any?
                val store: ea.b_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = thirdArg as om.g1_2
                        store = repository.b
                        cacheKey = fourthArg as String
                        val serializer = repository.c
                        val encode = hm.b3_2(serializer, leaders, null, 7) as suspend CoroutineScope.() -> Any?
                        resultValue = null
                        firstArg = store
                        secondArg = cacheKey
                        label = 1
                        encoded = callSuspend { withContext(Dispatchers.IO, encode) }
                        if (encoded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        cacheKey = secondArg as String
                        store = firstArg as ea.b_2
                        encoded = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val json = encoded as String
                resultValue = null
                firstArg = null
                secondArg = null
                label = 2
                if (callSuspend { ea.b_2.D(store, cacheKey, json) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Body 12 follows the flow of body 10 for the stats value, with om.i1_2 as the
            // repository and 8 as the last argument to hm.b3_2.
            12 -> {
                val stats = resultValue as PlayerStats
                val cacheKey: String
                val encoded: Any?
                val store: ea.b_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = thirdArg as om.i1_2
                        store = repository.b
                        cacheKey = fourthArg as String
                        val serializer = repository.c
                        val encode = hm.b3_2(serializer, stats, null, 8) as suspend CoroutineScope.() -> Any?
                        resultValue = null
                        firstArg = store
                        secondArg = cacheKey
                        label = 1
                        encoded = callSuspend { withContext(Dispatchers.IO, encode) }
                        if (encoded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        cacheKey = secondArg as String
                        store = firstArg as ea.b_2
                        encoded = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val json = encoded as String
                resultValue = null
                firstArg = null
                secondArg = null
                label = 2
                if (callSuspend { ea.b_2.D(store, cacheKey, json) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Body 13 follows the flow of body 10 for a list, with om.z1_2 as the repository and
            // 12 as the last argument to hm.b3_2. It reads the store from field a_4 rather than b.
            13 -> {
                val items = resultValue as List<*>
                val cacheKey: String
                val encoded: Any?
                val store: ea.b_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = thirdArg as om.z1_2
                        store = repository.a_4
                        cacheKey = fourthArg as String
                        val serializer = repository.c
                        val encode = hm.b3_2(serializer, items, null, 12) as suspend CoroutineScope.() -> Any?
                        resultValue = null
                        firstArg = store
                        secondArg = cacheKey
                        label = 1
                        encoded = callSuspend { withContext(Dispatchers.IO, encode) }
                        if (encoded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        cacheKey = secondArg as String
                        store = firstArg as ea.b_2
                        encoded = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val json = encoded as String
                resultValue = null
                firstArg = null
                secondArg = null
                label = 2
                if (callSuspend { ea.b_2.D(store, cacheKey, json) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Body 14 follows the flow of body 10 for a list, with om.i2_2 as the repository and
            // 13 as the last argument to hm.b3_2.
            14 -> {
                val items = resultValue as List<*>
                val cacheKey: String
                val encoded: Any?
                val store: ea.b_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = thirdArg as om.i2_2
                        store = repository.b
                        cacheKey = fourthArg as String
                        val serializer = repository.c
                        val encode = hm.b3_2(serializer, items, null, 13) as suspend CoroutineScope.() -> Any?
                        resultValue = null
                        firstArg = store
                        secondArg = cacheKey
                        label = 1
                        encoded = callSuspend { withContext(Dispatchers.IO, encode) }
                        if (encoded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        cacheKey = secondArg as String
                        store = firstArg as ea.b_2
                        encoded = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val json = encoded as String
                resultValue = null
                firstArg = null
                secondArg = null
                label = 2
                if (callSuspend { ea.b_2.D(store, cacheKey, json) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Body 15 wraps the incoming scope and the captured values in p5.z_2. It then invokes
            // the block from firstArg with that wrapper and this task as continuation, so the
            // block's result or its suspension becomes this task's.
            15 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = resultValue as CoroutineScope
                        val wrapper = p5.z_2(
                            scope, secondArg as n6.c_2, thirdArg as CoroutineScope,
                            firstArg as Function2<*, *, *>, fourthArg as AtomicReference<*>
                        )
                        val block = firstArg as Function2<Any?, Any?, Any?>
                        label = 1
                        return block.invoke(wrapper, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Body 16 calls api.c with the four strings and returns a Result instead of throwing.
            // On failure it first calls um.u_2.l with the exception, whether the exception was
            // thrown at once or delivered on resume.
            16 -> {
                val outcome: Result<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        outcome = try {
                            val api = (resultValue as pn.g_2).a_4
                            val first = firstArg as String
                            val second = secondArg as String
                            val third = thirdArg as String
                            val fourth = fourthArg as String
                            label = 1
                            val value = callSuspend { api.c(first, second, third, fourth) }
                            if (value === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            // A value that is ready at once is wrapped here; a suspension returns
                            // before reaching this line.
                            Result.success(value)
                        } catch (e: Throwable) {
                            um.u_2.l(e)
                            Result.failure(e)
                        }
                    }
                    1 -> {
                        outcome = try {
                            Result.success(result.getOrThrow())
                        } catch (e: Throwable) {
                            um.u_2.l(e)
                            Result.failure(e)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            // Body 17 calls adLoader.a, then loads on Dispatchers.IO with the request and the view
            // group's context. It reports either the error or the response to the listener, and on
            // success it passes the response, view group and listener to wb.n1_2.a.
            17 -> {
                val listener = fourthArg as zi.u_2
                val viewGroup = thirdArg as ViewGroup
                val adLoader = firstArg as zb.q_2
                var nimbusError: NimbusError? = null
                val outcome: Result<zb.s_2>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        adLoader.a()
                        val request = secondArg as q9.g_2
                        outcome = try {
                            val context = viewGroup.context
                            label = 1
                            val load = oh.d_2(adLoader, request, context, null, 16) as suspend CoroutineScope.() -> Any?
                            val response = callSuspend { withContext(Dispatchers.IO, load) }
                            if (response === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            Result.success(response as zb.s_2)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    1 -> {
                        outcome = try {
                            Result.success(result.getOrThrow() as zb.s_2)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    // An error that is already of the imported error class is passed on unchanged.
                    // Any other throwable is wrapped with code 3, its message (empty when null)
                    // and itself as the cause.
                    if (error is NimbusError) {
                        nimbusError = error
                    }
                    listener.a(nimbusError ?: NimbusError(3, error.message ?: "", error))
                }
                // A Result is either a success or a failure, so exactly one of the two listener
                // paths runs.
                if (outcome.isSuccess) {
                    val response = outcome.getOrThrow()
                    listener.b(response)
                    wb.n1_2.a(response, viewGroup, listener)
                }
                return Unit
            }
            // Body 18 loads and reports errors the same way as body 17 but uses the activity as
            // context. On success it also picks a renderer, then either gives the listener a
            // controller and calls k on it or reports error code 4.
            18 -> {
                val listener = fourthArg as zi.y_2
                val activity = thirdArg as Activity
                val adLoader = firstArg as zb.q_2
                val outcome: Result<zb.s_2>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        adLoader.a()
                        val request = secondArg as q9.g_2
                        outcome = try {
                            label = 1
                            val load = oh.d_2(adLoader, request, activity, null, 16) as suspend CoroutineScope.() -> Any?
                            val response = callSuspend { withContext(Dispatchers.IO, load) }
                            if (response === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            Result.success(response as zb.s_2)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    1 -> {
                        outcome = try {
                            Result.success(result.getOrThrow() as zb.s_2)
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    val nimbusError: NimbusError? = if (error is NimbusError) error else null
                    listener.a(nimbusError ?: NimbusError(3, error.message ?: "", error))
                }
                if (outcome.isSuccess) {
                    val response = outcome.getOrThrow()
                    listener.b(response)
                    val ad = response.a
                    // wb.u_2.e is set from y0_2.s with the three constants, and wb.u_2.f is reset
                    // to 0 before a renderer is looked up.
                    wb.u_2.e = androidx.glance.appwidget.protobuf.y0_2.s(5000, 0, 3600000)
                    wb.u_2.f = 0
                    val renderers = wb.p1_2.b
                    // Renderer lookup tries ad.l first and falls back to ad.a_4. For example, with
                    // no entry under ad.l but one under ad.a_4, the second one is used.
                    var renderer = renderers.get(ad.l) as wb.m1_2?
                    if (renderer == null) {
                        renderer = renderers.get(ad.a_4) as wb.m1_2?
                    }
                    // The activity is stored only when the weak reference holds nothing, so a live
                    // activity already stored there is kept.
                    if (tb.i_2.w.get() == null) {
                        tb.i_2.w = WeakReference(activity)
                    }
                    val controller: wb.b_2?
                    if (renderer != null) {
                        val interceptors = wb.p1_2.c
                        val iterator = interceptors.iterator()
                        if (iterator.hasNext()) {
                            m6.j_2.u(iterator.next())
                            throw NullPointerException()
                        }
                        controller = renderer.b(response, activity)
                        if (controller != null) {
                            val afterIterator = interceptors.iterator()
                            if (afterIterator.hasNext()) {
                                m6.j_2.u(afterIterator.next())
                                throw NullPointerException()
                            }
                        }
                    } else {
                        tb.h_2.a("No renderer installed for blocking " + ad.l + " " + ad.a_4)
                        controller = null
                    }
                    // A missing renderer and a renderer that returns null both end in the code 4
                    // error, whose message names ad.l and ad.a_4.
                    if (controller == null) {
                        listener.a(NimbusError(4, "No renderer installed for blocking " + ad.l + " " + ad.a_4, null))
                    } else {
                        listener.e(controller)
                        controller.k()
                    }
                }
                return Unit
            }
            // Bodies 19 to 22 run in their own methods, which read and write label and the slots
            // in the same way as the inline bodies.
            19 -> return runCacheLoad(result)
            20 -> return runAdRender(result)
            21 -> return runStateUpdate(result)
            22 -> return runLifecycleCollect(result)
            else -> {
                // Any other caseId, including the 23 that create assigns, builds a chain like body
                // 6 from the captured request. It returns chain.c's result or its suspension.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val request = resultValue as lb.g_2
                        val chain = db.i_2(
                            request, (firstArg as xa.p_2).c.a, 0, request, secondArg as mb.h_2,
                            thirdArg as xa.e_2, fourthArg != null
                        )
                        label = 1
                        return callSuspend { chain.c() }
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }

    /**
     * Body 19 passes the five captured values to tb.m_2.a_4.a. It returns that call's result
     * directly, or COROUTINE_SUSPENDED followed by the resumed value at label 1.
     */
    private fun runCacheLoad(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val url = resultValue as String
                val headers = firstArg as Map<*, *>
                val mapper = secondArg as bq.p_2
                val onError = thirdArg as bq.l_2
                val onComplete = fourthArg as kotlin.jvm.internal.q_2
                label = 1
                return callSuspend { tb.m_2.a_4.a(url, headers, mapper, onError, onComplete as bq.l_2) }
            }
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /** Never completes normally; the session is cleared when it fails or is cancelled. */
    private fun runAdRender(result: Result<Any?>): Any? {
        val holder = thirdArg as v0.b_2
        val node = firstArg as u2.o0_2
        val failure: Throwable
        if (label == 0) {
            result.getOrThrow()
            val scope = resultValue as CoroutineScope
            val bridge = v0.m_2(node.a_4)
            val session = v0.s_2(node.a_4, v0.a(fourthArg as v0.n_2), bridge)
            // The extra coroutine is launched in the incoming scope, with holder and bridge, only
            // when u0.b_2.a is true.
            if (u0.b_2.a) {
                scope.launch(block = sq.r_2(18, holder, bridge, null) as suspend CoroutineScope.() -> Unit)
            }
            // onCreated may be null. When it is set, it receives the session before holder.c is
            // assigned.
            val onCreated = secondArg as bq.l_2?
            onCreated?.invoke(session)
            holder.c = session
            try {
                label = 1
                // The call's return value is ignored and COROUTINE_SUSPENDED is returned either
                // way. Only a throw from this call reaches the cleanup at once.
                callSuspend { node.a(session) }
                return COROUTINE_SUSPENDED
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                result.getOrThrow()
                // At label 1 a successful resume is turned into a KotlinNothingValueException. The
                // catch and the cleanup below therefore run for success, failure and cancellation
                // alike.
                throw KotlinNothingValueException()
            } catch (e: Throwable) {
                failure = e
            }
        }
        // holder.c is cleared on every exit, before the failure is rethrown.
        holder.c = null
        throw failure
    }

    /**
     * Body 21 moves seekState toward targetState through up to five suspension points, and step
     * records which section to run next. Section 1 reads d while holding the object from
     * seekState.j and may wait for a frame. Section 2 awaits H, section 3 may rebuild seekState.n
     * and then awaits F, and section 4 sets the state and awaits G. A resume at label n continues
     * at section n without repeating earlier sections.
     */
    private fun runStateUpdate(result: Result<Any?>): Any? {
        val transition = fourthArg as w.n1_2
        val targetState = resultValue
        val seekState = thirdArg as w.u0_2
        // section of the body to continue with after resuming
        var step: Int
        lateinit var lockedState: w.u0_2
        lateinit var mutex: yq.c_2
        when (label) {
            0 -> {
                result.getOrThrow()
                val current = seekState.b.value
                // The reset runs only when the target differs from the current value. The seek
                // state is set to fraction 0, transition.p gets the target and transition.n gets
                // 0, and z gets the old value before the target becomes the new value.
                if (targetState != current) {
                    w.u0_2.E(seekState)
                    seekState.N(0.0f)
                    transition.p(targetState)
                    transition.n(0L)
                    seekState.z(current)
                    seekState.b.value = targetState
                }
                val lock = seekState.j
                // lock and seekState are parked in firstArg and secondArg because the read that
                // follows must happen after lock.e() returns, which may be on a later resume.
                firstArg = lock
                secondArg = seekState
                label = 1
                if (callSuspend { lock.e() } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                mutex = lock
                lockedState = seekState
                step = 1
            }
            1 -> {
                lockedState = secondArg as w.u0_2
                mutex = firstArg as yq.c_2
                result.getOrThrow()
                step = 1
            }
            2 -> {
                result.getOrThrow()
                step = 2
            }
            3 -> {
                result.getOrThrow()
                step = 3
            }
            4 -> {
                result.getOrThrow()
                step = 4
            }
            5 -> {
                result.getOrThrow()
                seekState.N(0.0f)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (step == 1) {
            val lockedTarget: Any?
            try {
                lockedTarget = lockedState.d
            } finally {
                mutex.g(null)
            }
            // If d already equals the target, the wait and section 2 are skipped and the body goes
            // straight to section 3.
            if (targetState == lockedTarget) {
                step = 3
            } else {
                firstArg = null
                secondArg = null
                label = 2
                val animated: Any?
                if (seekState.l == Long.MIN_VALUE) {
                    val frameCallback = seekState.o
                    val clock = i1.b_2.r(context)
                    animated = callSuspend { clock.T(frameCallback) }
                } else {
                    animated = callSuspend { seekState.I() }
                }
                if (animated === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                step = 2
            }
        }
        if (step == 2) {
            label = 3
            if (callSuspend { w.u0_2.H(seekState) } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            step = 3
        }
        if (step == 3) {
            val currentState = seekState.c
            val fraction = seekState.h
            // Section 3 returns early when c already holds the target, so F, z, G and the final
            // N(0f) are all skipped in that case.
            if (currentState.value == targetState) {
                return Unit
            }
            // seekState.n is rebuilt only when the fraction is below 1 and there is either no
            // animation or one whose b is set. The rebuilt animation clears b and starts from the
            // current fraction.
            if (fraction.k() < 1.0f) {
                var animation = seekState.n
                if (animation == null || animation.b != null) {
                    val spec = animation?.b
                    var velocity = w.u0_2.r
                    if (spec != null) {
                        val elapsed = animation!!.a
                        val startVelocity = animation.e
                        val lastVelocity = animation.f
                        // The last recorded velocity f, when present, is used instead of the
                        // default as the initial velocity passed to spec.s.
                        val initialVelocity = lastVelocity ?: velocity
                        velocity = spec.s(elapsed, startVelocity, w.u0_2.s, initialVelocity) as w.k
                    } else if (animation != null && animation.a != 0L) {
                        val durationNanos = animation.g
                        val seconds = (if (durationNanos == Long.MIN_VALUE) seekState.f else durationNanos) / 1E09F
                        if (!(seconds <= 0.0f)) {
                            velocity = w.k(1.0f / seconds)
                        }
                    }
                    if (animation == null) {
                        animation = w.o0_2()
                    }
                    val startVelocity = animation.e
                    animation.b = null
                    animation.c = false
                    animation.d = fraction.k()
                    startVelocity.e(fraction.k(), 0)
                    val duration = seekState.f
                    animation.g = duration
                    animation.a = 0L
                    animation.f = velocity
                    // h is the unplayed share of the duration. A fraction of 0.25 with a duration
                    // of 400 gives round(0.75 × 400) = 300. A fraction of 1 would give 0, but the
                    // check above excludes it.
                    animation.h = ((1.0 - fraction.k()) * duration).roundToLong()
                    seekState.n = animation
                }
            }
            firstArg = null
            secondArg = null
            label = 4
            if (callSuspend { w.u0_2.F(seekState) } === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Section 4 passes the target to z and then awaits G at label 5. The direct path and a
        // label 5 resume both finish with N(0f).
        seekState.z(targetState)
        label = 5
        if (callSuspend { w.u0_2.G(seekState) } === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        seekState.N(0.0f)
        return Unit
    }

    /** Handles lifecycle-collection suspension. */
    private fun runLifecycleCollect(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val state = resultValue as i1.r1_2
                val lifecycle = firstArg as androidx.lifecycle.r_2
                val minState = secondArg as androidx.lifecycle.q_2
                // The block built by po.z0 captures the context from thirdArg, the object in
                // fourthArg and the state from create. It is handed to androidx.lifecycle.v0_2.i
                // together with lifecycle and minState, and the body ends when that call returns.
                val block = po.z0(thirdArg as kotlin.coroutines.CoroutineContext, fourthArg as sq.l_2, state, null, 21)
                label = 1
                if (callSuspend { androidx.lifecycle.v0_2.i(lifecycle, minState, block) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Entry point. create makes a fresh copy holding p and bound to completion c, and
     * invokeSuspend runs that copy from label 0 with a Unit result. For body 20 the return value
     * is replaced by COROUTINE_SUSPENDED, so the caller waits for completion through c. Other
     * bodies return their value directly when they finish without suspending.
     */
    override fun invoke(p: Any?, c: Any?): Any? {
        if (caseId == 20) {
            (create(p, c as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        return (create(p, c as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * Copies this task's captured values into a new task bound to completion. Most bodies store
     * value in resultValue. Bodies 3, 4, 6, 7, 8, 16, 19, 21 and the else branch instead pass on
     * the existing resultValue, so value is ignored and the template's own resultValue is kept.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = completion as Continuation<Any?>
        val task = when (caseId) {
            0 -> {
                val created = CoroutineTask(firstArg, secondArg, thirdArg, fourthArg, cont, 0)
                created.resultValue = value
                created
            }
            1 -> {
                val created = CoroutineTask(firstArg as n2.v_2, secondArg as bq.p_2, thirdArg as bq.l_2, fourthArg as a0.q1_2, cont)
                created.resultValue = value
                created
            }
            2 -> {
                val created = CoroutineTask(firstArg, secondArg, thirdArg, fourthArg, cont, 2)
                created.resultValue = value
                created
            }
            3 -> CoroutineTask(resultValue, firstArg, secondArg, thirdArg, fourthArg, cont, 3)
            4 -> CoroutineTask(resultValue, firstArg, secondArg, thirdArg, fourthArg, cont, 4)
            5 -> {
                val created = CoroutineTask(secondArg as i1.y1_2, thirdArg as i1.x1_2, fourthArg as i1.w0_2, cont)
                created.resultValue = value
                created
            }
            6 -> CoroutineTask(resultValue, firstArg, secondArg, thirdArg, fourthArg, cont, 6)
            7 -> CoroutineTask(resultValue, firstArg, secondArg, thirdArg, fourthArg, cont, 7)
            8 -> CoroutineTask(resultValue, firstArg, secondArg, thirdArg, fourthArg, cont, 8)
            9 -> {
                val created = CoroutineTask(firstArg, secondArg, thirdArg, fourthArg, cont, 9)
                created.resultValue = value
                created
            }
            10 -> {
                // Bodies 10 to 14 keep only thirdArg and fourthArg; the data to cache comes from
                // value.
                val created = CoroutineTask(thirdArg as om.l_2, fourthArg as String, cont, 10)
                created.resultValue = value
                created
            }
            11 -> {
                val created = CoroutineTask(thirdArg as om.l_2, fourthArg as String, cont, 11)
                created.resultValue = value
                created
            }
            12 -> {
                val created = CoroutineTask(thirdArg as om.l_2, fourthArg as String, cont, 12)
                created.resultValue = value
                created
            }
            13 -> {
                val created = CoroutineTask(thirdArg as om.l_2, fourthArg as String, cont, 13)
                created.resultValue = value
                created
            }
            14 -> {
                val created = CoroutineTask(thirdArg as om.l_2, fourthArg as String, cont, 14)
                created.resultValue = value
                created
            }
            15 -> {
                val created = CoroutineTask(firstArg, secondArg, thirdArg, fourthArg, cont, 15)
                created.resultValue = value
                created
            }
            16 -> CoroutineTask(
                resultValue as pn.g_2, cont, firstArg as String, secondArg as String,
                thirdArg as String, fourthArg as String
            )
            17 -> {
                val created = CoroutineTask(firstArg, secondArg, thirdArg, fourthArg, cont, 17)
                created.resultValue = value
                created
            }
            18 -> {
                val created = CoroutineTask(firstArg, secondArg, thirdArg, fourthArg, cont, 18)
                created.resultValue = value
                created
            }
            19 -> CoroutineTask(
                resultValue as String, firstArg as Map<*, *>, secondArg as bq.p_2,
                thirdArg as bq.l_2, fourthArg as bq.l_2, cont
            )
            20 -> {
                val created = CoroutineTask(firstArg, secondArg, thirdArg, fourthArg, cont, 20)
                created.resultValue = value
                created
            }
            // keeps the captured target state; the new value is not used
            21 -> CoroutineTask(thirdArg as w.u0_2, resultValue, fourthArg as w.n1_2, cont)
            22 -> {
                val created = CoroutineTask(firstArg, secondArg, thirdArg, fourthArg, cont, 22)
                created.resultValue = value
                created
            }
            else -> CoroutineTask(resultValue, firstArg, secondArg, thirdArg, fourthArg, cont, 23)
        }
        return task as Continuation<Unit>
    }
}
