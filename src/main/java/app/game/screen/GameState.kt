/*
 * Holds what the game screen renders. GameScreenContent opens on the tab whose gameTab equals
 * initialTab, or on the first tab if none matches.
 */
package app.game.screen

import app.scoreboard.model.GameHeaderState
import app.schedule.items.FootballFieldState
import app.schedule.items.TopBarState
import com.selterex.domain.model.game.GameTab
import kotlinx.collections.immutable.ImmutableList

data class GameState(
    val gameHeaderState: GameHeaderState,
    val topBarState: TopBarState,
    val initialTab: GameTab,
    val tabs: ImmutableList<Tab>,
    val footballFieldState: FootballFieldState?,
    val lastPlay: String?,
)
