/*
 * Stores the arguments of one HeaderScoreLayout call, both scores and both short names, and
 * repeats that call when invoked with a Composer. The Int given to invoke is ignored. The stored
 * changed flags are OR-ed with 1 and passed through updateChangedFlags, and default is forwarded
 * unchanged.
 */
package com.selterex.app.compose.screen.game

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class HeaderScoreLayoutContent2 /* : (Composer, Int) -> Unit */
constructor(
    @JvmField private val modifier: Modifier,
    @JvmField private val homeScore: Int,
    @JvmField private val awayScore: Int,
    @JvmField private val homeShortName: String,
    @JvmField private val awayShortName: String,
    @JvmField private val changed: Int,
    @JvmField private val default: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        HeaderScoreLayout(
            modifier,
            homeScore,
            awayScore,
            homeShortName,
            awayShortName,
            p1,
            updateChangedFlags(changed or 0b1),
            default,
        )
    }
}
