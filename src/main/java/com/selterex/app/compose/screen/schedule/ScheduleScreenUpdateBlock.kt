/*
 * Replays a ScheduleScreen call with its stored view model, top-bar callback and changed flags.
 * The lowest flag bit is set before updateChangedFlags, and the incoming p2 is not used.
 */
package com.selterex.app.compose.screen.schedule

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags
import kotlin.jvm.internal.Lambda

/** UpdateBlock: viewModel/onTopBarStateChange → ScheduleScreen. */
internal class ScheduleScreenUpdateBlock(
  private val viewModel: ScheduleViewModel,
  private val onTopBarStateChange: (ScheduleTopBarState) -> Unit,
  private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    ScheduleScreen(viewModel, onTopBarStateChange, p1, updateChangedFlags(changed or 1))
  }
}
