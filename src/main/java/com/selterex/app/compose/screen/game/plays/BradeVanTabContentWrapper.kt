/*
 * Adapts BradeVanTabContent to a composable function type taking a composer and an int, ignoring
 * that int and passing the stored changed bits with the lowest bit set through w_2.X.
 */
package com.selterex.app.compose.screen.game.plays

import androidx.compose.runtime.Composer
import kotlinx.coroutines.w_2

private class BradeVanTabContentWrapper(
    private val viewModel: BradeVanViewModel,
    private val onScroll: Function1<Any?, Unit>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        BradeVanTabContent(
            viewModel = viewModel,
            onScroll = onScroll,
            composer = composer,
            changed = w_2.X(changed or 1),
        )
    }
}
