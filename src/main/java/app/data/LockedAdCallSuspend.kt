package app.data

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Emits at most one early value and at most one value under the lock, so a collector can see a
 * success twice when a reload is due.
 */
internal suspend fun <T : Any, R> FlowCollector<Result<R>>.lockedAdCall(
    cachedValue: R?,
    alreadyLoaded: suspend () -> R?,
    shouldLoad: () -> Boolean,
    lock: () -> Mutex,
    onSuccess: (R) -> Unit,
    block: suspend () -> Result<T>,
    onTransform: (T) -> R?,
    onLoadSuccess: suspend (R) -> Unit = {},
) {
    var didEmitSuccess = false

    // Try to emit a known value before even starting the request
    if (cachedValue != null) {
        emit(Result.success(cachedValue))
        didEmitSuccess = true
    } else {
        val loaded = alreadyLoaded()
        if (loaded != null) {
            onSuccess(loaded)
            emit(Result.success(loaded))
            didEmitSuccess = true
        }
    }

    // With nothing emitted yet, the call always takes the lock, even if shouldLoad() is false, so
    // the check below can fall back to the known value.
    if (didEmitSuccess && !shouldLoad()) return

    // Request is necessary, so lock it. Call can't happen again until the underlying code is done executing.
    val safeLock = lock()
    safeLock.withLock {
        // Check again just in case we are able to avoid the call. If so, emit it.
        if (shouldLoad()) {
            // A null from onTransform leaves the lock without emitting and without calling
            // onSuccess.
            block().onSuccess { response: T ->
                val click = onTransform(response) ?: return@withLock

                onSuccess(click)
                onLoadSuccess(click)
                emit(Result.success(click))
            }.onFailure {
                emit(Result.failure(it))
            }
        // If we don't need to do the call, emit the last-known value.
        } else {
            // Inside the lock alreadyLoaded() is asked again, so a value stored by a concurrent
            // call can be picked up.
            if (cachedValue != null) {
                emit(Result.success(cachedValue))
            } else {
                val loaded = alreadyLoaded()
                if (loaded != null) {
                    onSuccess(loaded)
                    emit(Result.success(loaded))
                }
            }
        }
    }
}
