/*
 * Supplies a navigation enter transition as a callable object: invoking it with any transition
 * scope returns a 400 ms fade-in.
 */
package com.selterex.app.compose.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn

class AppNavGraphEnterTransition :
    (AnimatedContentTransitionScope<*>) -> EnterTransition by(
        { fadeIn(animationSpec = tween(durationMillis = 400)) }
        )
