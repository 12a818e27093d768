/*
 * Checks how often networkRetry calls its block: it calls again after a connection failure, but
 * not after a not-found answer.
 */
package com.selterex.network

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.backend.BackendStub

class NetworkRetryTest {

    @Test
    fun retriesThenGivesUpWithoutConnection() = runBlocking {
        val backend = BackendStub(File("stubs/backend/data")).start(0)
        val api = NetworkClient.networkApi(backend.baseUrl)
        // The stub is stopped before any call, so every attempt fails to connect.
        backend.stop()
        var calls = 0
        assertNull(networkRetry(retry = 2, retryDelay = 1L) { calls++; api.standings() })
        // retry = 2 means the first call plus two retries, three in all, before null is returned.
        assertEquals(3, calls)
    }

    @Test
    fun notFoundIsNotRetried() = runBlocking {
        val backend = BackendStub(File("stubs/backend/data")).start(0)
        try {
            val api = NetworkClient.networkApi(backend.baseUrl)
            var calls = 0
            assertNull(networkRetry(retry = 2, retryDelay = 1L) { calls++; api.game(999) })
            // The stub has no game 999, so there is one call and no retry.
            assertEquals(1, calls)
        } finally {
            backend.stop()
        }
    }
}
