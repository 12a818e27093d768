/*
 * Stores the full argument list of one ScheduleContent call, including the original changed flags,
 * in fields. Invoking it replays that call with the composer it is given.
 */
package com.selterex.app.compose.screen.schedule

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import com.selterex.app.compose.model.AlarmState
import kotlin.jvm.internal.Lambda

/** Lambda 5: recomposes ScheduleContent with the same arguments. */
internal class ScheduleScreenLambda5(
  private val state: ScheduleListState,
  private val calendarCollapsed: Boolean,
  private val onGameTap: (gameId: Int) -> Unit,
  private val onAlarmTap: (AlarmState.Key) -> Unit,
  private val onCalendarTap: (Int) -> Unit,
  private val onTeamFavoritesBannerTap: (Boolean) -> Unit,
  private val onClearFiltersTap: () -> Unit,
  private val onScroll: (Offset, Boolean, Int) -> Unit,
  private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // changed or 1 sets the lowest bit before updateChangedFlags adjusts the word. The p2 from the
    // caller is ignored.
    ScheduleContent(state, calendarCollapsed, onGameTap, onAlarmTap, onCalendarTap, onTeamFavoritesBannerTap, onClearFiltersTap, onScroll, p1, updateChangedFlags(changed or 1))
  }
}
