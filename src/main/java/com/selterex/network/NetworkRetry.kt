/*
 * Runs a Retrofit call until it succeeds and returns its body, or gives up and returns null.
 * Failed codes, whether returned or thrown as HttpException, go through RetryPolicy.shouldRetry,
 * and a rejected code ends the loop at once. Other thrown errors are logged and retried.
 */
package com.selterex.network

import com.selterex.domain.ext.LogError
import com.selterex.domain.ext.LogWarn
import java.util.logging.Logger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import retrofit2.HttpException
import retrofit2.Response

suspend fun <T> networkRetry(
    retry: Int, retryDelay: Long,
    block: suspend () -> Response<T>,
): T? = coroutineScope {
    val defaultAttempt = 1
    // One first try plus retry, capped at six: retry 2 gives 3 attempts, and retry 10 gives 6.
    val attempts = (retry + defaultAttempt).coerceAtMost(6)
    var currentAttempt = 0
    while (currentAttempt < attempts) {
        // wait longer before each further attempt
        if (currentAttempt > 0) delay(currentAttempt * retryDelay)
        if (!isActive) return@coroutineScope null
        try {
            val response = block()
            if (response.isSuccessful) return@coroutineScope response.body()
            val code = response.code()
            if (!RetryPolicy.shouldRetry(code)) {
                Logger.getLogger("NetworkRetry").log(LogWarn, "networkRetry call failed, not retrying code: $code")
                return@coroutineScope null
            }
        } catch (error: Throwable) {
            Logger.getLogger("NetworkRetry").log(LogError, "networkRetry call failed, attempt: $currentAttempt", error)
            if (error is HttpException && !RetryPolicy.shouldRetry(error.code())) {
                return@coroutineScope null
            }
        }
        currentAttempt++
    }
    null
}
