/*
 * Holds HeaderCollapseAnimation's arguments so the composable can be called again with a fresh
 * composer.
 */
package com.selterex.app.compose.component.animation

import ad.f_2
import androidx.compose.runtime.j_2
import kotlinx.coroutines.w_2

// Re-invokes HeaderCollapseAnimation when its scope recomposes.
internal class HeaderCollapseAnimationLambda(
    private val collapsed: Boolean,
    private val includeFade: Boolean,
    private val content: f_2,
    private val changed: Int,
    private val defaults: Int,
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, flags: Int) {
        // This replays the stored arguments, passes changed with bit 0 forced on by or 1, and
        // passes defaults unchanged.
        HeaderCollapseAnimation(collapsed, includeFade, content, composer, w_2.X(changed or 1), defaults)
        return
    }
}
