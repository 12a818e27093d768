/*
 * Verifies that StandingsDataRepository first emits what its cache holds and then the backend's
 * tabs. It must also store those tabs so that a later repository can read them with no network,
 * and end with a failure when the body cannot be parsed. Repositories are built from a BackendStub
 * serving files in stubs/backend/data, a CacheDao over one Robolectric database helper, and a
 * Moshi-backed JsonSerializer.
 */
package com.selterex.data.repository

import androidx.test.core.app.ApplicationProvider
import app.database.SportsDatabaseHelper
import com.selterex.data.serialization.JsonSerializer
import com.selterex.database.dao.CacheDao
import com.selterex.network.NetworkClient
import com.selterex.network.service.StandingsNetworkService
import com.squareup.moshi.Moshi
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub

@RunWith(RobolectricTestRunner::class)
class StandingsDataRepositoryTest {
    private val backend = BackendStub(File("stubs/backend/data")).start(0)
    /**
     * Every repository a test builds shares this helper, so data stored by one is visible to the
     * next; JUnit creates a new instance per test, so separate tests never share it.
     */
    private val helper = SportsDatabaseHelper(ApplicationProvider.getApplicationContext(), null, null, 28, 1)

    @After
    fun tearDown() {
        backend.stop()
        helper.close()
    }

    /**
     * Only the base URL differs between calls; the cache always goes to the same helper.
     */
    private fun repository(baseUrl: String) = StandingsDataRepository(
        StandingsNetworkService(NetworkClient.networkApi(baseUrl)),
        CacheDao(helper, Dispatchers.IO),
        @Suppress("OPT_IN_USAGE") JsonSerializer(Moshi.Builder().build(), GlobalScope),
    )

    @Test
    fun standingsAreFetchedStoredAndReadBack() = runBlocking {
        val fetching = repository(backend.baseUrl).apply { lastUpdated = System.currentTimeMillis() }
        // toList collects until the flow completes, so these assertions rely on standings()
        // finishing after the network result.
        val fetched = fetching.standings().toList()
        // nothing stored yet: an empty list from the cache, then the backend's tabs
        assertEquals(2, fetched.size)
        assertEquals(emptyList<Any>(), fetched[0].getOrThrow())
        val tabs = fetched[1].getOrThrow()
        assertEquals("Division", tabs.single().label)

        // a new repository, with the backend gone, reads them back from the database
        val baseUrl = backend.baseUrl
        backend.stop()
        val stored = repository(baseUrl).standings().toList()
        // Exactly one emission is expected: the stored tabs, with no failure from the unreachable
        // backend after them.
        assertEquals(listOf(tabs), stored.map { it.getOrThrow() })
    }

    @Test
    fun badBodyGivesFailure() = runBlocking {
        val data = Files.createTempDirectory("backend").toFile()
        // The JSON is cut off inside an object, so decoding the body must fail.
        File(data, "standings.json").writeText("""{"t": [{"l": 3""")
        val broken = BackendStub(data).start(0)
        try {
            val results = repository(broken.baseUrl).apply { lastUpdated = 1L }.standings().toList()
            // Only the last emission is checked, because an earlier one may come from the cache.
            assertTrue(results.last().isFailure)
        } finally {
            broken.stop()
        }
    }
}
