/*
 * Keeps each key's last mark in a concurrent map and compares wall-clock milliseconds with ttl.
 */
package app.common

import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration

/**
 * Spaces the stores' network fetches: a key may be fetched again once ttl has passed since it was
 * last marked fetched; a key never fetched is due at once.
 */
class RateLimiter(private val ttl: Duration) {
    private val fetchedAt = ConcurrentHashMap<String, Long>()

    fun isExpired(key: String): Boolean {
        val last = fetchedAt[key] ?: return true
        // The comparison is strictly greater: with a ttl of 300000 ms, a key marked at t stays
        // fresh through t+300000.
        return System.currentTimeMillis() > last + ttl.inWholeMilliseconds
    }

    fun markFetched(key: String) {
        fetchedAt[key] = System.currentTimeMillis()
    }
}
