/*
 * Stores the arguments of one TeamStatsRow call, including the multiline flag, so the call can run
 * later as a (Composer, Int) function.
 */
package com.selterex.app.compose.screen.team.stats

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.w_2

internal class TeamStatsRowLambda(
    private val state: TeamStatsRowState,
    private val hasOpponentStats: Boolean,
    private val multiline: Boolean,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // p2 is unused; only changed, with its lowest bit set and passed through w_2.X, reaches
        // TeamStatsRow.
        TeamStatsRow(state, hasOpponentStats, multiline, p1, w_2.X(changed or 1))
    }
}
