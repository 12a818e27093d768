/*
 * Fills the label-side LazyColumn. It walks every section's rows in order, adding each HeaderRow
 * as a sticky header drawn by ScrollableTableHeaderCell and each ItemRow as an item drawn by
 * ScrollableTableRowItem. Rows of any other type are skipped. Row keys identify items across
 * updates. The content types "header-label" and "header-data" limit composition reuse to rows of
 * the same kind.
 */
package com.selterex.app.compose.component.stats

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

internal class ScrollableTableHeaderSection(
  private val state: ScrollableTableState,
  private val headerRowHeight: Dp,
  private val headerLabelStyle: TextStyle,
  private val onRowTap: (Int) -> Unit,
  private val dirty: Int,
  private val rowHeight: Dp,
  private val labelStyle: TextStyle,
) : Function1<LazyListScope, Unit> {
  @OptIn(ExperimentalFoundationApi::class)
  override fun invoke(scope: LazyListScope) {
    for (section in state.sections) {
      for (row in section.rows) {
        if (row is HeaderRow) {
          scope.stickyHeader(row.key, "header-label", composableLambdaInstance(683851222, true, ScrollableTableHeaderCell(state, headerRowHeight, headerLabelStyle, row)))
        } else {
          if (row is ItemRow) {
            scope.item(row.key, "header-data", composableLambdaInstance(1526100336, true, ScrollableTableRowItem(row, onRowTap, dirty, state, rowHeight, labelStyle)))
          }
        }
      }
    }
  }
}
