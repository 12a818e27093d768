/*
 * Renders a spacer row for a FootballPlayItem, sized by padding of item.height and filling the
 * parent's width. It uses the same skip check on the item scope's change flags as the other rows.
 */
package com.selterex.app.compose.screen.schedule

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal class SpacerContent(
  private val item: FootballPlayItem,
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
  override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
    var itemDirty: Int = p3
    if (p3 and 14 == 0) {
      itemDirty =
        p3 or (if (p2.changed(p1)) 4 else 2)
    }
    if (itemDirty and 91 != 18 || !p2.skipping) {
      // fillParentMaxWidth needs the LazyItemScope receiver, which is why with(p1) is used here.
      Spacer(with(p1) { Modifier.padding(item.height).fillParentMaxWidth() }, p2, 0)
    } else {
      p2.skipToGroupEnd()
    }
  }
}
