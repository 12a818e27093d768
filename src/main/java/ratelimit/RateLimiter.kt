package ratelimit

import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration

/**
 * Remembers when each key was last let through; a key counts as expired when it never was, or when
 * the timeout has passed since (the keyed expiry clock app.compose.lambda.SourceWrapper holds as
 * its kind 6, R8-merged there).
 */
class RateLimiter<K : Any>(private val timeout: Duration) {
    private val lastTimes = ConcurrentHashMap<K, Long>()

    fun isExpired(key: K): Boolean {
        val lastTime = lastTimes[key] ?: return true
        return System.currentTimeMillis() > lastTime + timeout.inWholeMilliseconds
    }

    /** Marks the key as let through now. */
    fun put(key: K) {
        lastTimes[key] = System.currentTimeMillis()
    }
}

/** Whether the empty key (a limiter used for one thing) was let through within the timeout. */
fun RateLimiter<String>.isThrottled(): Boolean = !isExpired("")
