/*
 * True for 408, 429 and any code of 500 or more; 404 gives false.
 */
package com.selterex.network

/**
 * Which HTTP codes networkRetry tries again: timeouts, throttling and server errors.
 */
object RetryPolicy {
    fun shouldRetry(code: Int): Boolean = code == 408 || code == 429 || code >= 500
}
