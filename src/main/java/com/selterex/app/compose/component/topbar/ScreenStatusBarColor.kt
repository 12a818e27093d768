/*
 * Sets the hosting window's status bar colour for as long as this composable stays in composition,
 * restores the previous colour afterwards, and calls the two screen callbacks around those steps.
 */
package com.selterex.app.compose.component.topbar

import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import com.selterex.app.compose.component.restartable

/**
 * A screen's own status bar colour (the team screen's), in the compiled form its restart lambda
 * calls: while the screen is shown the status bar takes [color] (packed ARGB colour), then
 * [onScreenCreated] runs; when it leaves, the bar gets its colour back and [onScreenDestroyed]
 * runs (the order of ScreenStatusBarColorEffect, whose system-UI controller is in no file: the
 * window's status bar colour is set directly).
 */
@Suppress("DEPRECATION")
fun ScreenStatusBarColor(color: Long, onScreenCreated: () -> Unit, onScreenDestroyed: () -> Unit, composer: Composer, changed: Int) =
    composer.restartable(-1921617735, ScreenStatusBarColorContent(color, onScreenCreated, onScreenDestroyed, changed)) {
        // A window is found only when the view's context is an Activity. Otherwise nothing is
        // recoloured, but both callbacks still run.
        val window = (LocalView.current.context as? Activity)?.window
        // The effect is keyed on color. A new colour first disposes the old effect, which restores
        // the previous colour and calls onScreenDestroyed, then runs the effect again, which calls
        // onScreenCreated.
        DisposableEffect(color) {
            val previous = window?.statusBarColor
            window?.statusBarColor = Color(color.toULong()).toArgb()
            onScreenCreated()
            onDispose {
                // Restoring before onScreenDestroyed means the callback runs with the previous
                // colour already back.
                if (previous != null) window.statusBarColor = previous
                onScreenDestroyed()
            }
        }
    }
