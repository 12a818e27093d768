/*
 * Holds a score and its changed value, and calls Score again with the composer passed to invoke.
 * Bit 0 is set, so 2 becomes 3.
 */
package com.selterex.app.compose.screen.schedule.components

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class ScoreUpdate(private val score: Int, private val changed: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        Score(score, composer, w_2.X(changed or 1))
    }
}
