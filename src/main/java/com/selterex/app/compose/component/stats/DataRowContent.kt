/*
 * Holds every argument of a DataRow call, so the row can be composed again later with nothing but
 * a composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.compose.component.stats

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList

internal class DataRowContent(
  private val modifier: Modifier,
  private val data: ImmutableList<String>,
  private val columnWidths: ImmutableList<Dp>,
  private val style: TextStyle,
  private val dataItemHorizontalPadding: Float,
  private val verticalAlignment: Alignment.Vertical,
  private val changed: Int,
  private val default: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The flags argument is ignored. The stored changed value gets its lowest bit set and then goes
   * through updateChangedFlags, so changed = 4 is passed on as the result for 5.
   */
  override fun invoke(composer: Composer, flags: Int) {
  DataRow(
    modifier = modifier,
    data = data,
    columnWidths = columnWidths,
    style = style,
    dataItemHorizontalPadding = dataItemHorizontalPadding,
    verticalAlignment = verticalAlignment,
    composer = composer,
    changed = updateChangedFlags(changed or 0x1),
    default = default,
  )
  }
}
