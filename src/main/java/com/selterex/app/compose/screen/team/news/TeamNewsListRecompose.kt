/*
 * Reruns the state-based TeamNewsTab with the captured arguments. The composer's int argument is
 * ignored, and the stored changed flags, with bit 1 set, pass through updateChangedFlags.
 */
package com.selterex.app.compose.screen.team.news

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class TeamNewsListRecompose(
    private val state: TeamNewsState,
    private val onScroll: (Int) -> Unit,
    private val onArticleTap: (String) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        TeamNewsTab(state, onScroll, onArticleTap, composer, updateChangedFlags(changed or 1))
    }
}
