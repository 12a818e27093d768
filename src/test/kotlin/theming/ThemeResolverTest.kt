/*
 * Checks how ThemeResolver picks colours. A team theme reads the team's colours from
 * TeamRepository and falls back when the team is unknown; a colour theme has only its fixed
 * colour.
 */
package theming

import androidx.compose.ui.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.database.SportsDatabaseHelper
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.theme.Theme
import com.selterex.domain.model.theme.ThemeColor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.TeamRepository

@RunWith(RobolectricTestRunner::class)
class ThemeResolverTest {
    private val teams = TeamRepository(
        SportsDatabaseHelper(ApplicationProvider.getApplicationContext(), null, null, 28, 1)
    )

    @Test
    fun teamThemeTakesTheTeamsColoursAndFallsBackWhenUnknown() = runBlocking {
        // The primary code has no '#' and the secondary code has one; both are expected to
        // resolve.
        teams.saveTeams(listOf(Team(id = 7, name = "Giants", colorHexCode = "0B2265", colorSecondaryHexCode = "#A71930")))

        // 0xFF puts full opacity in front of the six hex digits.
        assertEquals(Color(0xFF0B2265), ThemeResolver.colorOf(Theme.Team(7), teams))
        assertEquals(Color(0xFFA71930), ThemeResolver.colorValueOf(Theme.Team(7), teams))
        // A team the table does not hold gets the default colour and no second colour.
        assertEquals(ThemeResolver.colorOf(ThemeColor.SuperfanSportsDark), ThemeResolver.colorOf(Theme.Team(99), teams))
        assertNull(ThemeResolver.colorValueOf(Theme.Team(99), teams))
    }

    @Test
    fun colourThemeTakesItsFixedColourOnly() {
        assertEquals(ThemeResolver.colorOf(ThemeColor.Red), ThemeResolver.colorOf(Theme.Color(ThemeColor.Red), teams))
        // colorValueOf gives a second colour only for a known team.
        assertNull(ThemeResolver.colorValueOf(Theme.Color(ThemeColor.Red), teams))
    }
}
