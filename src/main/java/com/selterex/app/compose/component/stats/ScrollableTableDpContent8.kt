/*
 * Composes ScrollableTable again from arguments captured at construction, so the same call can be
 * repeated with only a composer. The flags given to invoke are ignored. The captured changed value
 * gets its lowest bit set before it goes through updateChangedFlags, so changed = 8 is passed on
 * as the result for 9.
 */
package com.selterex.app.compose.component.stats

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity

internal class ScrollableTableDpContent8(
  private val state: ScrollableTableState,
  private val onScroll: (Offset) -> Unit,
  private val onFlingAtHorizontalEdge: (Velocity) -> Unit,
  private val headerRowHeight: Dp,
  private val rowHeight: Dp,
  private val onRowTap: (Int) -> Unit,
  private val changed: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
  ScrollableTable(
    state = state,
    onScroll = onScroll,
    onFlingAtHorizontalEdge = onFlingAtHorizontalEdge,
    headerRowHeight = headerRowHeight,
    rowHeight = rowHeight,
    onRowTap = onRowTap,
    composer = composer,
    changed = updateChangedFlags(changed or 0x1),
  )
  }
}
