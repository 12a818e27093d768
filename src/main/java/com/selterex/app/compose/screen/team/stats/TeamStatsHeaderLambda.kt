/*
 * Stores the arguments of one TeamStatsHeader call so the call can run later as a (Composer, Int)
 * function.
 */
package com.selterex.app.compose.screen.team.stats

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.w_2

internal class TeamStatsHeaderLambda(
    private val state: TeamStatsHeaderState,
    private val hasOpponentStats: Boolean,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The Int argument p2 is ignored; changed has its lowest bit set before it is passed
        // through w_2.X.
        TeamStatsHeader(state, hasOpponentStats, p1, w_2.X(changed or 1))
    }
}
