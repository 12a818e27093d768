package com.selterex.app.compose.component.topbar

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

// Applies the screen's status bar color; the returned result switches back to the theme color on dispose.
internal class ScreenStatusBarColorEffect(
    private val systemUiController: m4.b_2,
    private val color: Long,
    private val onScreenCreated: () -> Unit,
    private val themeColor: Long,
    private val onScreenDestroyed: () -> Unit,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Order matters: the screen color is applied before onScreenCreated runs, so the callback sees
     * the new color already set.
     */
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        m4.b_2.a(systemUiController, color)
        onScreenCreated()
        // The restore result captures themeColor now; disposal switches back to it and then calls
        // onScreenDestroyed.
        return StatusBarColorRestore(systemUiController, themeColor, onScreenDestroyed)
    }
}
