/*
 * Replays a ScheduleHeader call with the saved modifier and text, using the composer passed to
 * invoke.
 */
package com.selterex.app.compose.screen.schedule.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class ScheduleHeaderUpdate(
    private val changed: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val text: String,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // ScheduleHeader takes its Int values first and the modifier and text last, so this order
        // must stay; changed 2 becomes 3.
        ScheduleHeader(w_2.X(changed or 1), defaultFlags, composer, modifier, text)
    }
}
