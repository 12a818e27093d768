/*
 * Callable exit transition that ignores its scope argument and returns a 400 ms fade-out, matching
 * the enter fade's duration.
 */
package com.selterex.app.compose.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

class AppNavGraphExitTransition :
    (AnimatedContentTransitionScope<*>) -> ExitTransition by (
        {
            fadeOut(
                animationSpec = tween(durationMillis = 400)
            )
        })
