/*
 * Reruns the view-model TeamNewsTab with the captured arguments and default mask. The int argument
 * is ignored, and changed, with bit 1 set, goes through updateChangedFlags.
 */
package com.selterex.app.compose.screen.team.news

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class TeamNewsTabRecompose(
    private val viewModel: TeamNewsViewModel,
    private val onScroll: (Int) -> Unit,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        TeamNewsTab(viewModel, onScroll, composer, updateChangedFlags(changed or 1), default)
    }
}
