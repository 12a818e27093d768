/*
 * Calls onRowTap with the row's id. The row must be an ItemRow with a non-null rowId, or invoke
 * throws.
 */
package com.selterex.app.compose.component.stats

internal class ScrollableTableRowTapAction(
  private val onRowTap: (Int) -> Unit,
  private val row: StatsRow,
) : Function0<Unit> {
  override fun invoke() {
    onRowTap((row as ItemRow).rowId!!)
  }
}
