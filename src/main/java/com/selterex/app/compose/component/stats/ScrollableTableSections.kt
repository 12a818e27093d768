/*
 * Fills the data-side LazyColumn in the same section and row order as the label side. Each
 * HeaderRow becomes a sticky header drawn by ScrollableTableDataHeaderCell, and each ItemRow
 * becomes an item drawn by ScrollableTableDataRowItem. Both receive the row's section for column
 * widths and padding. Other row types are skipped. The content types "header" and "data" keep
 * reused compositions to rows of the same kind.
 */
package com.selterex.app.compose.component.stats

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

internal class ScrollableTableSections(
  private val state: ScrollableTableState,
  private val headerRowHeight: Dp,
  private val headerDataStyle: TextStyle,
  private val rowHeight: Dp,
  private val dataStyle: TextStyle,
) : Function1<LazyListScope, Unit> {
  @OptIn(ExperimentalFoundationApi::class)
  override fun invoke(scope: LazyListScope) {
    for (section in state.sections) {
      for (row in section.rows) {
        if (row is HeaderRow) {
          scope.stickyHeader(row.key, "header", composableLambdaInstance(-1611171337, true, ScrollableTableDataHeaderCell(headerRowHeight, headerDataStyle, row, section, state)))
        } else {
          if (row is ItemRow) {
            scope.item(row.key, "data", composableLambdaInstance(574764561, true, ScrollableTableDataRowItem(row, state, section, rowHeight, dataStyle)))
          }
        }
      }
    }
  }
}
