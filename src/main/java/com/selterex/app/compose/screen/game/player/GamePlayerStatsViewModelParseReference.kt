/*
 * Lets parsePlayerStats on a bound GamePlayerStatsViewModel be passed wherever a suspending
 * function from Game to Unit is expected.
 */
package com.selterex.app.compose.screen.game.player

import com.selterex.domain.model.game.Game
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

// Adapts GamePlayerStatsViewModel.parsePlayerStats to a suspending (Game) -> Unit
internal class GamePlayerStatsViewModelParseReference(boundReceiver: Any?) :
    AdaptedFunctionReference(
        2,
        boundReceiver,
        GamePlayerStatsViewModel::class.java,
        "parsePlayerStats",
        "parsePlayerStats(Lcom/selterex/domain/model/game/Game;)V",
        4
    ),
    (Game, Continuation<Unit>) -> Any? {

    /**
     * Calls the non-suspending parsePlayerStats straight away and never uses the continuation.
     */
    override fun invoke(game: Game, continuation: Continuation<Unit>): Any? {
        (receiver as GamePlayerStatsViewModel).parsePlayerStats(game)
        // Returning Unit instead of the coroutine suspension marker tells the caller that the call
        // has already finished.
        return Unit
    }
}
