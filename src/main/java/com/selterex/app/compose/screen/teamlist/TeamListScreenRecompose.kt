/*
 * Calls TeamListScreen again with the captured view model. The stored changed value is ORed with 1
 * and passed through updateChangedFlags, and the Int argument is ignored.
 */
package com.selterex.app.compose.screen.teamlist

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags

internal class TeamListScreenRecompose(
    private val viewModel: TeamListViewModel,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, unused: Int) {
        TeamListScreen(viewModel, composer, updateChangedFlags(changed or 1))
    }
}
