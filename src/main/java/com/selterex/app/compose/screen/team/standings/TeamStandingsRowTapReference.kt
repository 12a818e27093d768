/*
 * Wraps one TeamStandingsViewModel as a function of one Int, whose invoke calls onRowTap on it.
 */
package com.selterex.app.compose.screen.team.standings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [TeamStandingsViewModel.onRowTap].
 */
internal class TeamStandingsRowTapReference(model: TeamStandingsViewModel) : FunctionReferenceImpl(
    1,
    model,
    TeamStandingsViewModel::class.java,
    "onRowTap",
    "onRowTap(I)V",
    0,
), Function1<Int, Unit> {
    /**
     * receiver is the model given to the superclass constructor, hence the cast.
     */
    override fun invoke(p0: Int) {
        (receiver as TeamStandingsViewModel).onRowTap(p0)
    }
}
