/*
 * Wraps onTeamTap together with a stored index, so calling it with no arguments passes that index
 * on.
 */
package com.selterex.app.compose.screen.game.header

class GameHeaderTapAction2 /* : () -> Unit */
constructor(
    @JvmField val index: Int,
    @JvmField val onTeamTap: (Int) -> Unit,
) : Function0<Unit> {

    override fun invoke(): Unit = onTeamTap(index)
}
