/*
 * Gives constant answers for the settings screen's top bar, so every read returns the same title
 * resource, border and idle state.
 */
package topbar

import app.schedule.items.TitledItem
import com.scores.schedule.stats.football.nfl.R

/**
 * The settings screen's top bar (named by com.selterex.app.compose.navigation.ComposableDestinationContent, whose
 * settings destination hands it before drawing the screen): a fixed state, the menu's "Settings" title with the
 * border; the screen never refreshes. The shell draws it as a titled screen's bar (app.ui.topbar.ShellTopBar).
 */
object SettingsTopBarState : TitledItem {
    override fun getTitleResource(): Int = R.string.menu_settings

    override fun includesBorder(): Boolean = true

    /**
     * Always false: this bar never shows a refresh indicator.
     */
    override fun isRefreshing(): Boolean = false
}
