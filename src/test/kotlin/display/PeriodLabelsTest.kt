/*
 * PeriodLabels.forPeriod turns a period number, a league id and a flag into a label; the cases
 * cover ordinal, overtime and shootout labels.
 */
package display

import com.selterex.domain.model.app.AppLeague
import org.junit.Assert.assertEquals
import org.junit.Test

/** The period labels of the game's scores lists. */
class PeriodLabelsTest {
    @Test
    fun periodsPastRegulationAreOvertimeAndARegularSeasonHockeyGamesFifthIsTheShootout() {
        assertEquals("4th", PeriodLabels.forPeriod(4, AppLeague.NFL.id, false))
        assertEquals("OT", PeriodLabels.forPeriod(5, AppLeague.NFL.id, false))
        assertEquals("SO", PeriodLabels.forPeriod(5, AppLeague.NHL.id, false))
        // With the flag set, the same hockey fifth period becomes "OT2" instead of the shootout.
        assertEquals("OT2", PeriodLabels.forPeriod(5, AppLeague.NHL.id, true))
        assertEquals("10th", PeriodLabels.forPeriod(10, AppLeague.MLB.id, false))
    }
}
