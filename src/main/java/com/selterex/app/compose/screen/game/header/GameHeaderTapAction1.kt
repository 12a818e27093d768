/*
 * Binds a fixed index to onTeamTap, giving a no-argument callback that reports that index.
 */
package com.selterex.app.compose.screen.game.header

class GameHeaderTapAction1 /* : () -> Unit */
constructor(
    @JvmField val index: Int,
    @JvmField val onTeamTap: (Int) -> Unit,
) : Function0<Unit> {

    override fun invoke(): Unit = onTeamTap(index)
}
