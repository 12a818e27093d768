/*
 * Shows content inside an AnimatedVisibility that stays visible while collapsed is false, all
 * within a restart group whose lambda re-runs it. Collapsing shrinks the content vertically and
 * expanding grows it, with a fade added when fading is on. content is cast to a three-argument
 * function and given the visibility scope and the current composer.
 */
package com.selterex.app.compose.component.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.selterex.app.compose.component.restartable

/**
 * A header part that folds away while the list under it is [collapsed] (the schedule's calendar
 * bar, HeaderCollapseContent), in the compiled form its restart lambda calls: it shrinks up and
 * expands down, fading too when [includeFade] (the default). No file held its body.
 */
@Suppress("UNCHECKED_CAST")
fun HeaderCollapseAnimation(collapsed: Boolean, includeFade: Boolean, content: ad.f_2, composer: Composer, changed: Int, defaults: Int) =
    composer.restartable(-2060925443, HeaderCollapseAnimationLambda(collapsed, includeFade, content, changed, defaults)) {
        // The 2 bit of defaults marks includeFade as left at its default of true; for example,
        // defaults 2 with includeFade false still fades.
        val fade = defaults and 2 != 0 || includeFade
        AnimatedVisibility(
            visible = !collapsed,
            enter = if (fade) expandVertically() + fadeIn() else expandVertically(),
            exit = if (fade) shrinkVertically() + fadeOut() else shrinkVertically(),
        ) {
            (content as Function3<AnimatedVisibilityScope, Composer, Int, Any?>).invoke(this, currentComposer, 0)
        }
    }
