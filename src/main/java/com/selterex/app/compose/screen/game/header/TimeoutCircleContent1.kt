/*
 * Re-invokes TimeoutCircle with the stored modifier and available flag. The flags, OR-ed with 1
 * and passed through updateChangedFlags, and the stored default come before the Composer. invoke's
 * Int argument goes unused.
 */
package com.selterex.app.compose.screen.game.header

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TimeoutCircleContent1 /* : (Composer, Int) -> Unit */
constructor(
    @JvmField private val changed: Int,
    @JvmField private val default: Int,
    @JvmField private val modifier: Modifier,
    @JvmField private val available: Boolean,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        TimeoutCircle(updateChangedFlags(changed or 0b1), default, p1, modifier, available)
    }
}
