package defaults

import androidx.compose.ui.graphics.Color
import com.selterex.domain.model.app.App
import repository.TeamRepository
import com.selterex.domain.model.theme.ThemeColor
import theming.ThemeResolver

/** The team header's values while its team is not loaded. */
object SportFormatter {
    /** The app's default colour (the default theme's). */
    fun defaultHeaderBackground(app: App, teamRepository: TeamRepository): Color =
        ThemeResolver.colorOf(ThemeColor.SuperfanSportsDark)

    /** The header key of no team: the app's id, apart from every team id's key. */
    fun defaultSeasonId(app: App, teamRepository: TeamRepository): Long = -app.id.toLong()
}
