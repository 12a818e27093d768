/*
 * Builds a cold flow that first emits the held value, or else the stored one. Then, when
 * shouldFetch says so, it fetches a fresh value, maps it, keeps it, stores it and emits it. The
 * shared Mutex lets only one fetch of a repository run at a time. Any error is logged through the
 * catch and ends the flow without reaching the collector. flowOn runs all of the upstream work on
 * the given dispatcher.
 */
package app.data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A repository whose values come from its store and the backend as a flow (GameAnalysisRepository's base): the
 * held or stored value first, then, when a fetch is due, the backend's, mapped, kept and stored. The arguments of
 * [cachedFlow] in the order the repository hands them (as the first commit's StandingsRepository handed its own).
 */
interface GetGameSubtitleContinuation {
    val dispatcher: CoroutineDispatcher

    /** One fetch at a time per repository. */
    val storage: Mutex

    fun cachedFlow(
        held: Any?,
        keep: (Any?) -> Unit,
        shouldFetch: suspend () -> Boolean,
        store: suspend (Any?) -> Unit,
        stored: suspend () -> Any?,
        fetch: suspend () -> Any?,
        map: (Any?) -> Any?,
    ): Flow<Any?> = flow {
        // A held value wins over the store. A value read from the store is passed to keep, so the
        // next call finds it already held.
        val first = held ?: stored()?.also(keep)
        if (first != null) emit(first)
        if (shouldFetch()) {
            // The lock covers only fetch and map, so keep and store run after it is released.
            val fresh = storage.withLock { map(fetch()) }
            // a response without a value leaves what was shown
            if (fresh != null) {
                keep(fresh)
                store(fresh)
                emit(fresh)
            }
        }
    }.catch { app.util.AppLogger.log(6, "cachedFlow", it, this@GetGameSubtitleContinuation) }.flowOn(dispatcher)
}
