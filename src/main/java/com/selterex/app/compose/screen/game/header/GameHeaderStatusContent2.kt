/*
 * Repeats a GameHeaderStatus call with the stored modifier and GameHeaderStatusState. It takes no
 * default argument, and it replaces invoke's unused Int with the stored flags OR-ed with 1.
 */
package com.selterex.app.compose.screen.game.header

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selterex.app.model.GameHeaderStatusState

class GameHeaderStatusContent2 /* : (Composer, Int) -> Unit */
constructor(
    @JvmField private val modifier: Modifier,
    @JvmField private val state: GameHeaderStatusState,
    @JvmField private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        GameHeaderStatus(modifier, state, p1, updateChangedFlags(changed or 0b1))
    }
}
