/*
 * Draws a sticky section header with the item's title. Unlike the other rows, it does not ask the
 * composer whether the scope changed; it tests p3 against 81 directly.
 */
package com.selterex.app.compose.screen.schedule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.schedule.components.StickyHeader
import kotlin.jvm.internal.Lambda

internal class StickyHeaderContent(
  private val item: StickyHeaderPlayItem,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
    if (p3 and 81 != 16 || !p2.skipping) {
      StickyHeader(Modifier, item.title, p2, 6, 0)
    } else {
      p2.skipToGroupEnd()
    }
  }
}
