/*
 * Keeps the TV and radio strings for ScheduleBottomChannels and reruns that call with whichever
 * composer invokes it.
 */
package com.selterex.app.compose.screen.schedule.components

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class ScheduleBottomChannelsUpdate(
    private val tv: String,
    private val radio: String,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The or keeps the other bits, so 6 becomes 7.
        ScheduleBottomChannels(tv, radio, composer, w_2.X(changed or 1))
    }
}
