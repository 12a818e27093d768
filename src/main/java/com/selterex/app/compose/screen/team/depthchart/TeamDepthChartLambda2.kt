/*
 * Draws the placeholder entry of the depth chart list with the accent color of the current theme,
 * through one shared INSTANCE.
 */
package com.selterex.app.compose.screen.team.depthchart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import com.selterex.app.compose.theme.ThemeColors
import com.selterex.app.compose.theme.ThemeLocals
import kotlin.jvm.internal.Lambda

@OptIn(InternalComposeApi::class)
internal class TeamDepthChartLambda2 : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if (changed and 0x51 != 16 || !composer.skipping) {
            // consume reads the value ThemeLocals.LocalColors provides at this point in the
            // composition, and the cast throws if that value is not a ThemeColors.
            val obj = composer.consume(ThemeLocals.LocalColors)
            // Only palette.accent comes from the theme, and the other arguments are fixed.
            androidx.compose.material3.d_2.b(
                null,
                48,
                (obj as ThemeColors).palette.accent,
                composer,
                48,
                1
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        val INSTANCE: TeamDepthChartLambda2 = TeamDepthChartLambda2()
    }
}
