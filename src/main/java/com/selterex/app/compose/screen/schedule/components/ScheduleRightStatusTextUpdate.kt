/*
 * Replays the String overload of ScheduleRightStatusText, including a color stored as a Long, with
 * the composer given at invocation.
 */
package com.selterex.app.compose.screen.schedule.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class ScheduleRightStatusTextUpdate(
    private val text: String,
    private val modifier: Modifier,
    private val color: Long,
    private val fontWeight: FontWeight,
    private val changed: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The Long color sits between the modifier and the font weight. Changed gets bit 0 set, so
        // 20 becomes 21.
        ScheduleRightStatusText(text, modifier, color, fontWeight, composer, w_2.X(changed or 1), defaultFlags)
    }
}
