/*
 * Provides list item content as a single shared function of item scope, composer and changed
 * flags, which either takes the o_2.V path or draws a divider in the divider color read from
 * ThemeLocals.
 */
package com.selterex.app.compose.screen.team.schedule

import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import com.selterex.app.compose.theme.ThemeColors
import com.selterex.app.compose.theme.ThemeLocals
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Item content for the team schedule list: a divider drawn in the theme's divider color.
 */
internal object TeamScheduleTabLambda1 : Lambda<Unit>(3), Function3<d_2, j_2, Int, Unit> {
    override fun invoke(
        itemScope: d_2,
        composer: j_2,
        changed: Int,
    ) {
        // The o_2.C check is reached only when the bits under mask 0x51 equal exactly 0x10:
        // changed 0x10 qualifies, while 0x11 or 0x50 goes straight to drawing.
        if ((changed and 0x51) == 0x10 && (composer as o_2).C()) {
            (composer as o_2).V()
        } else {
            // The cast throws ClassCastException if the local holds anything other than
            // ThemeColors.
            val theme = (composer as o_2).l(ThemeLocals.localThemeColors) as ThemeColors
            androidx.compose.material3.d_2.b(
                null,
                0.0f,
                theme.divider.color,
                composer,
                0,
                0x0003,
            )
        }
    }

}
