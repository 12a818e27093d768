/*
 * Draws a teams-on-bye row. The item's text goes to TeamsOnBye along with a divider flag taken
 * from the next list entry, and the body is skipped when the composer reports nothing changed.
 */
package com.selterex.app.compose.screen.schedule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class TeamsOnByeContent(
  private val index: Int,
  private val itemModifier: Modifier,
  private val item: HockeyHeaderItem,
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
      val nextItem = state.items.getOrNull(index + 1) as? HockeyPlayItem
      val hideDivider = shouldHideDivider(nextItem)
      // The flag word here is always 0, unlike GameItemContent, which derives its flags from
      // dirty.
      TeamsOnBye(modifier, itemModifier, hideDivider, item.text, p2, 0)
    } else {
      p2.skipToGroupEnd()
    }
  }
}
