package season

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.theme.Colors
import com.selterex.domain.model.app.AppLeague
import repository.TeamRepository

/** The screen colour (seasonId) to use before a team is known. */
object SwitchMaps {
    /** The app's default colour as an ARGB number, whatever the league. */
    @Suppress("UNUSED_PARAMETER")
    fun seasonFor(league: AppLeague, teamRepository: TeamRepository): Long =
        Color(Colors.colorDefault.toULong()).toArgb().toLong() and 0xFFFFFFFFL
}
