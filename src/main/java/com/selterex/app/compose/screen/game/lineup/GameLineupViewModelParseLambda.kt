/*
 * Passes each received Game to viewModel.parseLineup and returns Unit right after that call
 * finishes, without suspending.
 */
package com.selterex.app.compose.screen.game.lineup

import com.selterex.domain.model.game.Game
import kotlin.coroutines.Continuation

internal class GameLineupViewModelParseLambda(
    @JvmField
    var viewModel: GameLineupViewModel) : Function2<Game, Continuation<Unit>, Any?> {

    override fun invoke(game: Game, continuation: Continuation<Unit>): Any? {
        viewModel.parseLineup(game)
        return Unit
    }
}
