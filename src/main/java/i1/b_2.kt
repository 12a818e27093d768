/*
 * Java-callable forms of Compose runtime calls, for code that passes the Composer itself. Each
 * composable call is wrapped in a lambda and run through inComposer on the given composer, so it
 * composes at that composer's current position. Results such as rememberUpdatedState's and
 * produceState's leave the lambda through a local var, which is read after the synchronous run.
 * The other functions forward directly: state creation, snapshotFlow, a context's frame clock, and
 * the scope that rememberCoroutineScope builds.
 */
package i1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Minified holder of Compose runtime functions (Effects, CompositionLocal, Updater, SnapshotState).
 * Callers pass the Composer explicitly; the composable ones run inside [inComposer].
 */
@Suppress("UNCHECKED_CAST")
object b_2 {
    /** Runs [content] as a composable lambda on [composer]. */
    private fun inComposer(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** updateChangedFlags. */
    @JvmStatic
    fun C(flags: Int): Int = kotlinx.coroutines.w_2.X(flags)

    /** Updater.set: applies [block] to the node when [value] differs from the remembered one. */
    @JvmStatic
    fun <T, V> z(composer: Composer, value: V, block: Function2<T, V, *>) {
        // Example: remembered 3, value 3, not inserting, so nothing runs. During first composition
        // the slot holds no value yet, so inserting alone forces both the write and the apply.
        if (composer.inserting || composer.rememberedValue() != value) {
            // The value is stored before applying, so the next call with the same value is
            // skipped.
            composer.updateRememberedValue(value)
            // Schedules block to run on the current node, typed T, with the new value.
            composer.apply(value, block as Function2<T, V, Unit>)
        }
    }

    /** LaunchedEffect(key1, block). */
    @JvmStatic
    fun f(composer: Composer, key1: Any?, block: Function2<*, *, *>) {
        // The effect restarts only when key1 changes. The block is cast to a suspend lambda on
        // CoroutineScope, the shape LaunchedEffect takes.
        inComposer(composer) { LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit) }
    }

    /** LaunchedEffect(key1, key2, block). */
    @JvmStatic
    fun g(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) {
        // Keyed on both keys: a change in either one cancels the running block and starts it
        // again.
        inComposer(composer) { LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }
    }

    /** CompositionLocalProvider(value, content). */
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Function2<Composer, Int, *>, composer: Composer, changed: Int) {
        // content is invoked with the composer that is current inside the provider, so its reads
        // of the provided local see value.
        inComposer(composer) { CompositionLocalProvider(value) { content.invoke(currentComposer, 0) } }
    }

    /** CompositionLocalProvider(*values, content). */
    @JvmStatic
    fun b(values: Array<ProvidedValue<*>>, content: Function2<Composer, Int, *>, composer: Composer, changed: Int) {
        // The array is spread into the vararg; an empty array provides nothing new, and content
        // still runs.
        inComposer(composer) { CompositionLocalProvider(*values) { content.invoke(currentComposer, 0) } }
    }

    /** rememberUpdatedState(value). */
    @JvmStatic
    fun <T> y(value: T, composer: Composer): State<T> {
        // The lambda sets this before inComposer returns, so the !! below always finds a value.
        var state: State<T>? = null
        // The returned State is remembered across recompositions, and each call replaces its value
        // with the new one.
        inComposer(composer) { state = rememberUpdatedState(value) }
        return state!!
    }

    /** mutableStateOf(value). */
    @JvmStatic
    fun <T> u(value: T): MutableState<T> = mutableStateOf(value)

    /** DisposableEffect(key1, effect). */
    @JvmStatic
    fun c(key1: Any?, effect: Function1<*, *>, composer: Composer) {
        // effect runs when this call enters the composition, and runs again whenever key1 changes,
        // after the previous result's onDispose has run.
        inComposer(composer) { DisposableEffect(key1, effect as DisposableEffectScope.() -> DisposableEffectResult) }
    }

    /** produceState(initialValue, producer). */
    @JvmStatic
    fun <T> v(composer: Composer, initialValue: T, producer: Function2<*, *, *>): State<T> {
        var state: State<T>? = null
        inComposer(composer) {
            // With no keys, the producer starts once each time this call enters the composition;
            // the State starts at initialValue until the producer sets it.
            state = produceState(initialValue, producer as suspend androidx.compose.runtime.ProduceStateScope<T>.() -> Unit)
        }
        return state!!
    }

    /** snapshotFlow(block). */
    @JvmStatic
    fun <T> A(block: () -> T): Flow<T> = snapshotFlow(block)

    /** The MonotonicFrameClock of a coroutine context. */
    @JvmStatic
    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    fun r(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

    /** createCompositionCoroutineScope(context, composer): the scope behind rememberCoroutineScope. */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun m(context: CoroutineContext, composer: Composer): CoroutineScope =
        if (context[Job] != null) {
            // A context that carries its own Job is refused without throwing: the scope's job is
            // already completed exceptionally, so anything launched in it is cancelled at once.
            CoroutineScope(
                Job().apply {
                    completeExceptionally(
                        IllegalArgumentException(
                            "CoroutineContext supplied to rememberCoroutineScope may not include a parent job"
                        )
                    )
                }
            )
        } else {
            val applyContext = composer.applyCoroutineContext
            // Job(parent) makes a child of the composition's job, so cancelling the composition
            // cancels this scope. context comes last, so its elements, a dispatcher for example,
            // override those of the apply context.
            CoroutineScope(applyContext + Job(applyContext[Job]) + context)
        }
}
