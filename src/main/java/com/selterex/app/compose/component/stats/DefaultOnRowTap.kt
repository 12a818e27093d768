/*
 * A row-tap callback that ignores the row id it is given.
 */
package com.selterex.app.compose.component.stats

internal object DefaultOnRowTap : Function1<Int, Unit> {
  override fun invoke(rowId: Int) {
  }
}
