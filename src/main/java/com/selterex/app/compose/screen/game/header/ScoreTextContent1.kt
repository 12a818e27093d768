/*
 * Stores the arguments of one ScoreText call (modifier, score, large-score flag and alignment) and
 * repeats that call when invoked with a Composer. invoke's own Int is ignored. The stored flags
 * are OR-ed with 1 and passed through updateChangedFlags, and default is passed through unchanged.
 */
package com.selterex.app.compose.screen.game.header

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

class ScoreTextContent1 /* : (Composer, Int) -> Unit */
constructor(
    @JvmField private val modifier: Modifier,
    @JvmField private val score: Int,
    @JvmField private val accommodateLargeScore: Boolean,
    @JvmField private val textAlign: TextAlign,
    @JvmField private val changed: Int,
    @JvmField private val default: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        ScoreText(
            modifier,
            score,
            accommodateLargeScore,
            textAlign,
            p1,
            updateChangedFlags(changed or 0b1),
            default,
        )
    }
}
