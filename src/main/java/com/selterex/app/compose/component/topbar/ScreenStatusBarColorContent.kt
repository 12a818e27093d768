/*
 * Re-runs ScreenStatusBarColor with the captured color and lifecycle callbacks, ignoring p2 and
 * sending the changed flags with the lowest bit set.
 */
package com.selterex.app.compose.component.topbar

import androidx.compose.runtime.Composer

internal class ScreenStatusBarColorContent(
    private val color: Long,
    private val onScreenCreated: () -> Unit,
    private val onScreenDestroyed: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        ScreenStatusBarColor(color, onScreenCreated, onScreenDestroyed, p1, kotlinx.coroutines.w_2.X(changed or 1))
    }
}
