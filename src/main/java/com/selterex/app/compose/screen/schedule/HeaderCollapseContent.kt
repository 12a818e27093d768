/*
 * This is the collapsing header's content. It shows CalendarBar for the list state's calendar bar
 * and forwards day taps to onCalendarTap.
 */
package com.selterex.app.compose.screen.schedule

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import com.selterex.app.compose.component.bar.CalendarBar
import kotlin.jvm.internal.Lambda

/** Unit: calendar bar content inside HeaderCollapseAnimation. */
internal class HeaderCollapseContent(
    private val state: ScheduleListState,
    private val onCalendarTap: (Int) -> Unit,
    private val dirty: Int,
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  override fun invoke(
    p1: AnimatedVisibilityScope,
    p2: Composer,
    p3: Int,
  ) {
    // The animation scope and p3 are ignored here. The flags come from dirty shifted right by 9
    // and masked with 112.
    CalendarBar(state.calendarBar, onCalendarTap, p2, dirty shr 9 and 112)
  }
}
