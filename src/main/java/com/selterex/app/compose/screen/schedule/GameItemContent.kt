/*
 * Draws one game row of the lazy schedule list through ScheduleGameView. It passes the game item,
 * both tap callbacks and a fixed width of 106, and hides the divider based on the entry that
 * follows. Unchanged rows are skipped when the composer allows it.
 */
package com.selterex.app.compose.screen.schedule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selterex.app.compose.model.AlarmState
import com.selterex.app.compose.screen.schedule.components.ScheduleGameView
import kotlin.jvm.internal.Lambda

internal class GameItemContent(
  private val itemModifier: Modifier,
  private val item: BasketballPlayItem,
  private val state: ScheduleListState,
  private val index: Int,
  private val onGameTap: (Int) -> Unit,
  private val onAlarmTap: (AlarmState.Key) -> Unit,
  private val dirty: Int,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
    var itemDirty: Int = p3
    if (p3 and 14 == 0) {
      itemDirty =
        p3 or (if (p2.changed(p1)) 4 else 2)
    }
    if (itemDirty and 91 != 18 || !p2.skipping) {
      val modifier: Modifier = with(p1) { Modifier.fillParentMaxWidth() }
      val nextItem = state.items.getOrNull(index + 1) as? HockeyPlayItem
      val hideDivider = shouldHideDivider(nextItem)
      // The flag word joins two left-shifted slices of the parent's dirty word with the constant
      // 1572864. The trailing 0 goes to ScheduleGameView's last parameter.
      ScheduleGameView(modifier, itemModifier, item, hideDivider, onGameTap, onAlarmTap, 106f, p2, (dirty shl 6 and 57344) or 1572864 or (dirty shl 6 and 458752), 0)
    } else {
      p2.skipToGroupEnd()
    }
  }
}
