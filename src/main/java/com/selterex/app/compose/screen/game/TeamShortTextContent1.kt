/*
 * Repeats a TeamShortText call with the stored modifier and text. The flags, OR-ed with 1 and
 * passed through updateChangedFlags, come first, and invoke's Int argument goes unused.
 */
package com.selterex.app.compose.screen.game

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TeamShortTextContent1 /* : (Composer, Int) -> Unit */
constructor(
    @JvmField private val changed: Int,
    @JvmField private val modifier: Modifier,
    @JvmField private val text: String,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        TeamShortText(updateChangedFlags(changed or 0b1), p1, modifier, text)
    }
}
