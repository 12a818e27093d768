/*
 * Checks draft grouping and pick state: toRounds gathers each Pick under the Round item before it,
 * getLastRoundAvailable counts the rounds whose start instant has passed, and a DraftPick counts
 * as picked once it names a player.
 */
package app.draft

import com.selterex.domain.model.draft.DraftPick
import com.selterex.domain.response.DraftResponse
import com.selterex.domain.response.getLastRoundAvailable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant
import java.time.temporal.ChronoUnit

class DraftRoundsTest {
    /**
     * A pick numbered n gets n in every number field except its round and "T$n" as its label, and
     * it carries a Player only when a first name is given.
     */
    private fun pick(round: Int, n: Int, first: String? = null) =
        Pick(n, "T$n", null, null, round, n, n, false, null, first?.let { Player(it, null, null, null, null, null, null, null) })

    @Test
    fun picksGatherUnderTheirRoundAndStartedRoundsCount() {
        val items = listOf(Round(1, null), pick(1, 1, "A"), pick(1, 2), Round(2, "later"), pick(2, 3))
        val rounds = items.toRounds()
        assertEquals(listOf(1, 2), rounds.map { it.number })
        assertEquals(listOf(listOf(1, 2), listOf(3)), rounds.map { r -> r.picks.map { it.overallPick } })

        val now = Instant.now()
        // Two of the three round instants lie in the past, so the last round available is 2.
        val draft = DraftResponse(roundInstants = listOf(now.minus(1, ChronoUnit.DAYS), now.minus(1, ChronoUnit.HOURS), now.plus(1, ChronoUnit.DAYS)))
        assertEquals(2, getLastRoundAvailable(draft))
    }

    @Test
    fun aPickIsMadeOnceItNamesAPlayer() {
        val open = DraftPick(round = 1, roundPick = 1, overallPick = 1, teamId = 1)
        assertFalse(open.isPicked())
        val made = open.copy(firstName = "Cam", lastName = "Ward")
        assertTrue(made.isPicked())
        assertEquals("Cam Ward", made.fullName())
    }
}
