/*
 * Reruns ScheduleBottomWeatherText for the saved weather value, using the composer that is handed
 * to invoke.
 */
package com.selterex.app.compose.screen.schedule.components

import androidx.compose.runtime.Composer
import com.selterex.app.compose.screen.schedule.ScheduleWeather
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class ScheduleBottomWeatherTextUpdate(
    private val weather: ScheduleWeather,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is set on the saved value, so 8 becomes 9.
        ScheduleBottomWeatherText(weather, composer, w_2.X(changed or 1))
    }
}
