package p06

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import app.start.FromStart
import app.start.ProgramStart
import app.start.StandIn
import app.start.awaitText
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.selterex.app.SelteRex

/**
 * The schedule filter, from the program's start (the schedule) as a user reaches it: the top bar's filter icon.
 * (Settings from the menu: a picked theme colour crashes, ColorPickerDialog pops the sheet off the main thread.)
 */
class SheetsFromStartTest : FromStart() {

    /** The first screen, then a tap on the top bar's first (menu) or last (filter) icon: they carry no label. */
    private fun startAndTapTopBar(last: Boolean): ProgramStart {
        val app = ProgramStart.launch()
        compose.awaitText("Harbors")
        val buttons = compose.onAllNodes(hasClickAction())
        val nodes = buttons.fetchSemanticsNodes()
        val top = nodes.minOf { it.boundsInRoot.top }
        val bar = nodes.indices.filter { nodes[it].boundsInRoot.top < top + 8 }
        buttons[if (last) bar.maxBy { nodes[it].boundsInRoot.left } else bar.minBy { nodes[it].boundsInRoot.left }].performClick()
        return app
    }

    @Test
    fun theScheduleFilterSheetOpensFromTheTopBarWithTheLeaguesTeams() {
        startAndTapTopBar(last = true)
        compose.awaitText("Show games for")
        compose.awaitText("Lakeside Comets")
    }
}
