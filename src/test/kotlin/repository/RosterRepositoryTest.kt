/*
 * Fetches rosters from the stub backend through RosterRepository: the players of a known team in
 * order, and a failure for an unknown team.
 */
package repository

import com.selterex.network.NetworkClient
import java.io.File
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.BackendStub

class RosterRepositoryTest {
    private val backend = BackendStub(File("stubs/backend/data")).start(0)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun rosterOfTheTeamAndErrorForAnUnknownOne() = runBlocking {
        val repository = RosterRepository(NetworkClient.networkApi(backend.baseUrl))
        // single() requires exactly one emission, and !! fails the test if that emission is null.
        val roster = repository.rosterFlow(1).single()!!
        assertEquals(listOf("Ortiz", "Grant"), roster.sections!!.single().players!!.map { it.last })
        // a 404 ends the flow with an error, which the roster screen catches
        assertTrue(runCatching { repository.rosterFlow(99).single() }.isFailure)
    }
}
