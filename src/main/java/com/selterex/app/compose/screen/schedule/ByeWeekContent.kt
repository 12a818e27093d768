/*
 * Draws one bye-week row of the lazy schedule list: it takes the week text from the item, checks
 * the next list entry to decide whether the divider is hidden, and passes both to TeamByeWeek with
 * a fixed right box width of 106.
 */
package com.selterex.app.compose.screen.schedule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class ByeWeekContent(
  private val index: Int,
  private val itemModifier: Modifier,
  private val item: HockeyPlayItem,
  private val state: ScheduleListState,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
    var itemDirty: Int = p3
    if (p3 and 14 == 0) {
      itemDirty =
        p3 or (if (p2.changed(p1)) 4 else 2)
    }
    if (itemDirty and 91 != 18 || !p2.skipping) {
      val modifier: Modifier = with(p1) { Modifier.fillParentMaxWidth() }
      val week: String = (item as ByeWeekItem).text
      // This is null when this row is the last one, or when the next entry is not a
      // HockeyPlayItem.
      val nextItem = state.items.getOrNull(index + 1) as? HockeyPlayItem
      val hideDivider = shouldHideDivider(nextItem)
      TeamByeWeek(modifier, itemModifier, week, hideDivider, 106f, p2, 24576)
    } else {
      p2.skipToGroupEnd()
    }
  }
}
