/*
 * Paints the icon for a stored forecast, tinted with the caption color of the current theme
 * colors. It is a three-argument function taking an id, a composer and an Int.
 */
package com.selterex.app.compose.screen.schedule.components

import androidx.compose.material3.l_2
import androidx.compose.runtime.Composer
import com.selterex.app.compose.screen.schedule.ScheduleWeather
import com.selterex.app.compose.theme.ThemeColors
import com.selterex.app.compose.theme.ThemeLocals
import images.IconPainters
import kotlin.jvm.internal.Lambda

internal class ScheduleBottomWeatherTextInlineContent(
    private val weather: ScheduleWeather,
) : Lambda<Unit>(3), (String, Composer, Int) -> Unit {
    override fun invoke(id: String, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.C()) {
            composer.V()
        } else {
            l_2.b(
                IconPainters.painterOf(weather.forecast, composer),
                "",
                null,
                (composer.l(ThemeLocals.colors) as ThemeColors).caption.color,
                composer,
                56,
                4,
            )
        }
    }
}
