/*
 * Captures one PeriodScoreRow call's state, modifier and flag arguments so the call can run again
 * with the composer it is later given. Each run passes changed, or-ed with 1, through w_2.X and
 * passes default unchanged.
 */
package com.selterex.app.compose.screen.game.scores

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.w_2

private class PeriodScoreRowLambda(
    private val state: PeriodScoreRowState,
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int
)
{
    operator fun invoke(composer: Composer?, currentCompositeKeyHash: Int)
    {
        PeriodScoreRow(
            state = state,
            modifier = modifier,
            composer = composer,
            `$changed` = w_2.X(changed or 1),
            `$default` = default
        )
    }
}
