package p06

import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.data.StatsStateHolder
import app.database2.AlarmTable
import app.schedule.items.ThemeState
import app.settings2.TeamLogoResolver
import app.settings2.TeamSelectionStore
import app.teamlist.TeamListRoute
import app.teamlist.TeamSelectionViewModel
import app.theme.ThemeProvider
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.game.GameDao
import com.selterex.domain.model.team.Team
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AlarmRepository
import repository.LeagueSource

/** The team list screen (Route.Screen.TeamList) on TeamSelectionViewModel (#32) as SwitchingProvider builds it. */
@RunWith(RobolectricTestRunner::class)
class TeamListScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()
    private val f = StandFixture()

    @After
    fun tearDown() = f.close()

    @Suppress("OPT_IN_USAGE")
    @Test
    fun theAppsTeamsAreListedAndATappedTeamIsHandedOn() {
        // The app's own league (NFL, id 3): the list shows the app's teams.
        runBlocking {
            f.teams.saveTeams(listOf(
                Team(id = 1, leagueId = 3, name = "Bears", location = "Chicago", shortName = "CHI"),
                Team(id = 4, leagueId = 3, name = "Seahawks", location = "Seattle", shortName = "SEA"),
            ))
        }
        val logos = TeamLogoResolver(f.context, StatsStateHolder(f.api, f.holder, f.holder, f.serializer, f.scope), f.appConfig, f.scope)
        val alarms = AlarmRepository(AlarmTable(f.helper), GameDao(f.helper, JsonSerializer(Moshi.Builder().build(), GlobalScope)), f.scope)
        val viewModel = TeamSelectionViewModel(
            f.appInfo, f.teams, f.favorites, alarms, f.appConfig, logos, TeamSelectionStore(f.teams, f.favorites, Dispatchers.Unconfined),
            LeagueSource(f.helper, Dispatchers.Unconfined), f.tracker, Dispatchers.Unconfined,
        )
        val tapped = mutableListOf<Int>()
        rule.setContent {
            ThemeProvider.AppTheme(ThemeState(Color(0xFF0B2265), null, false, 0.65f, null)) {
                TeamListRoute(viewModel, onTeamTap = { tapped += it.teamId }, onAlarmTap = {})
            }
        }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Seahawks", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("Bears", substring = true)[0].performClick()
        assertEquals(listOf(1), tapped)
    }
}
