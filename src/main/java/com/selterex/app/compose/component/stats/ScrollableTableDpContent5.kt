/*
 * Composes ScrollableTable from captured arguments and skips entirely when the incoming flags
 * allow it. The captured dirty value supplies the flags passed down. Only bits 1 to 9 and 16 to 18
 * survive, so dirty = 1025 (bits 0 and 10) becomes 0.
 */
package com.selterex.app.compose.component.stats

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity

internal class ScrollableTableDpContent5(
  private val state: ScrollableTableState,
  private val onScroll: (Offset) -> Unit,
  private val onFlingAtEdge: (Velocity) -> Unit,
  private val headerRowHeight: Dp,
  private val rowHeight: Dp,
  private val onRowTap: (Int) -> Unit,
  private val dirty: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // For example, changed = 2 with a skipping composer skips, while changed = 3 composes.
    if ((changed and 11) == 2 && composer.skipping) {
  composer.skipToGroupEnd()
    } else {
  ScrollableTable(
    state = state,
    onScroll = onScroll,
    onFlingAtHorizontalEdge = onFlingAtEdge,
    headerRowHeight = headerRowHeight,
    rowHeight = rowHeight,
    onRowTap = onRowTap,
    composer = composer,
    changed = dirty.and(14).or(dirty.and(112)).or(dirty.and(896)).or(dirty.and(7 shl 16)),
  )
    }
  }
}
