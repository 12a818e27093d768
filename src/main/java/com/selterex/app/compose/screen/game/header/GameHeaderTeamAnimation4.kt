/*
 * Shows a team's status line as AnimatedVisibility content using material3 Text, in the theme's
 * secondary text colour at 12.5sp and medium weight. When statusText is null, invoke emits
 * nothing, so the animated region has no content. The scope and the trailing Int arguments go
 * unused.
 */
package com.selterex.app.compose.screen.game.header

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.selterex.app.compose.theme.LocalThemeColors
import com.selterex.app.model.TeamInfo

class GameHeaderTeamAnimation4 /* : (AnimatedVisibilityScope, Composer, Int) -> Unit */
constructor(
    @JvmField private val info: TeamInfo,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        val status = info.statusText
        // statusText is copied into a local so the null check smart-casts it to String for the
        // Text call.
        if (status != null) {
            Text(
                status,
                null,
                p2.consume(LocalThemeColors).textColors.secondary,
                12.5.sp,
                null,
                FontWeight.Medium,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                null,
                p2,
                199680,
                3072,
                122834,
            )
        }
    }
}
