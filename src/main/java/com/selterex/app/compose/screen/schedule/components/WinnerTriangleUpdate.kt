/*
 * Holds the winner flag and the changed value, and repeats the WinnerTriangle call with the
 * composer given at invocation. Bit 0 of changed is set first, so 6 becomes 7.
 */
package com.selterex.app.compose.screen.schedule.components

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class WinnerTriangleUpdate(private val isWinner: Boolean, private val changed: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        WinnerTriangle(isWinner, composer, w_2.X(changed or 1))
    }
}
