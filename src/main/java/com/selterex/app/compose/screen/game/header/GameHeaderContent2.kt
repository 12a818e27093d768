/*
 * Re-runs GameHeader with the captured modifier, GameHeaderState and team-tap callback whenever it
 * is invoked with a Composer. The Int passed to invoke is ignored in favour of the stored changed
 * flags, which are OR-ed with 1 and passed through updateChangedFlags. The stored default is
 * forwarded as is.
 */
package com.selterex.app.compose.screen.game.header

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selterex.app.model.GameHeaderState

class GameHeaderContent2 /* : (Composer, Int) -> Unit */
constructor(
    @JvmField private val modifier: Modifier,
    @JvmField private val state: GameHeaderState,
    @JvmField private val onTeamTap: (Int) -> Unit,
    @JvmField private val changed: Int,
    @JvmField private val default: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        GameHeader(
            modifier,
            state,
            onTeamTap,
            p1,
            updateChangedFlags(changed or 0b1),
            default,
        )
    }
}
