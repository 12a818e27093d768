/*
 * Replays the ScheduleRightStatusText overload that takes an AnnotatedString, with the saved
 * modifier and font weight, using the composer passed to invoke.
 */
package com.selterex.app.compose.screen.schedule.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class ScheduleRightStatusTextAnnotatedUpdate(
    private val text: AnnotatedString,
    private val modifier: Modifier,
    private val fontWeight: FontWeight,
    private val changed: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The AnnotatedString type of text selects this overload. Changed gets bit 0 set, so 0
        // becomes 1, and defaultFlags is passed unchanged.
        ScheduleRightStatusText(text, modifier, fontWeight, composer, w_2.X(changed or 1), defaultFlags)
    }
}
