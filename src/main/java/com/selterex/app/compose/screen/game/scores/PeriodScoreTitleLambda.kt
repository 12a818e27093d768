/*
 * Stores the arguments of a TeamTitle call for one team short name and replays them with whatever
 * composer it is invoked with, setting the lowest bit of changed before w_2.X.
 */
package com.selterex.app.compose.screen.game.scores

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.w_2

private class PeriodScoreTitleLambda(
    private val changed: Int,
    private val modifier: Modifier,
    private val teamShortName: String
)
{
    operator fun invoke(composer: Composer?, currentCompositeKeyHash: Int)
    {
        TeamTitle(
            `$changed` = w_2.X(changed or 1),
            composer = composer,
            modifier = modifier,
            teamShortName = teamShortName
        )
    }
}
