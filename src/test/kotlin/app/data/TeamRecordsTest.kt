/*
 * Checks that StatsStateHolder keeps team records across starts: one holder refreshes and exposes
 * them, and a second holder built on the same fixture objects emits the stored records before any
 * refresh of its own.
 */
package app.data

import app.settings3.StandFixture
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeamRecordsTest {
    private val f = StandFixture()

    @After
    fun tearDown() = f.close()

    /**
     * Every holder gets the same fixture objects, so a later one reads what an earlier one stored.
     */
    private fun holder() = StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope)

    @Test
    fun refreshedRecordsAreStoredAndLoadedByTheNextStart() = runBlocking {
        val first = holder()
        first.refresh()
        assertEquals("0-1", first.teamRecords.value[2]?.record)
        assertEquals(1, first.teamRecords.value[1]?.rank)
        // the next start reads the stored records before any refresh
        val stored = withTimeout(5000) { holder().teamRecords.first { it.isNotEmpty() } }
        assertEquals(first.teamRecords.value, stored)
    }
}
