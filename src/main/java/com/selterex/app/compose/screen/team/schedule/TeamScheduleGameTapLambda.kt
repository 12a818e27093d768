package com.selterex.app.compose.screen.team.schedule

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Invokes the tap handler with the state's game when the game row is tapped.
 */
internal class TeamScheduleGameTapLambda(
    private val onTap: Function1<Any?, Unit>,
    private val state: TeamScheduleGameState,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The game is read from the state at tap time, so a tap sees whatever game the state holds
        // then.
        onTap(state.game)
    }
}
