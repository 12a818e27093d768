/*
 * Composes again the ScrollableTable call that takes heights as TextUnit, using arguments captured
 * at construction and passing the captured default mask on untouched. The flags argument of invoke
 * is ignored. The captured changed value gets its lowest bit set first, so changed = 0 reaches
 * updateChangedFlags as 1.
 */
package com.selterex.app.compose.component.stats

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.Velocity

internal class ScrollableTableSpContent4(
  private val state: ScrollableTableState,
  private val onScroll: (Offset) -> Unit,
  private val onFlingAtEdge: (Velocity) -> Unit,
  private val headerRowHeightSp: TextUnit,
  private val rowHeightSp: TextUnit,
  private val onRowTap: (Int) -> Unit,
  private val changed: Int,
  private val default: Int,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, flags: Int) {
  ScrollableTable(
    state = state,
    onScroll = onScroll,
    onFlingAtEdge = onFlingAtEdge,
    headerRowHeightSp = headerRowHeightSp,
    rowHeightSp = rowHeightSp,
    onRowTap = onRowTap,
    composer = composer,
    changed = updateChangedFlags(changed or 0x1),
    default = default,
  )
  }
}
