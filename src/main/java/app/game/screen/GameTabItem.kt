/*
 * Pairs a tab's display label with the GameTab it selects.
 */
package app.game.screen

import com.selterex.domain.model.game.GameTab
import ui.tabs.Labeled

data class Tab(
    override val label: String,
    val gameTab: GameTab,
): Labeled
