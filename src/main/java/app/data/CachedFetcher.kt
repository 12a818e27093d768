/*
 * Gives implementers a cache-then-network loader as a single flow. A cached value, if there is
 * one, is put in memory and emitted first. Then, if a network fetch is wanted, the processed
 * network value is put in memory, written to the cache and emitted, so a collector can receive up
 * to two values.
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
 * Loads a value from the cache and, when allowed, from the network as a flow
 * running on [dispatcher].
 */
interface CachedFetcher {
    /**
     * Only the network fetch and its processing run under this lock, so concurrent loads through
     * the same instance reach the network one at a time.
     */
    val mutex: Mutex
    val dispatcher: CoroutineDispatcher

    /**
     * The trailing catch ends the flow silently on any upstream exception. Values already emitted
     * stay delivered, so a network failure after a cache hit leaves the collector with just the
     * cached value.
     */
    fun <Key, Resp, T : Any> cachedFetch(
        key: Key,
        saveToMemory: (T) -> Unit,
        fetchFromCache: (Key) -> T?,
        saveToCache: (Key, T) -> Unit,
        shouldFetchFromNetwork: () -> Boolean,
        fetchFromNetwork: suspend () -> Resp,
        processNetworkResponse: (Resp) -> T,
    ): Flow<T> = flow {
        val cached = fetchFromCache(key)
        if (cached != null) {
            saveToMemory(cached)
            emit(cached)
        }
        if (shouldFetchFromNetwork()) {
            // The lock is released before saving and emitting, so other loads can start their
            // fetch while this value is stored.
            val fresh = mutex.withLock { processNetworkResponse(fetchFromNetwork()) }
            saveToMemory(fresh)
            saveToCache(key, fresh)
            emit(fresh)
        }
    }.catch { }.flowOn(dispatcher)
}
