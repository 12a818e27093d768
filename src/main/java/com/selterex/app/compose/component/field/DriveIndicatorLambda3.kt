/*
 * Keeps every argument of a DriveIndicator call except the Composer, so calling invoke later draws
 * the indicator again with identical inputs.
 */
package com.selterex.app.compose.component.field

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import qb.FootballState

internal class DriveIndicatorLambda3(
  private val modifier: Modifier,
  private val state: FootballState,
  private val fieldWidth: Float,
  private val endZoneWidth: Float,
  private val homePossession: Boolean,
  private val changedFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
  /**
   * fieldWidth and endZoneWidth are forwarded as given, with no scaling here; the flags get bit 0
   * forced, so 0b100 becomes 0b101.
   */
  override fun invoke(composer: Composer, changed: Int) {
    DriveIndicator(
      modifier = modifier,
      state = state,
      fieldWidth = fieldWidth,
      endZoneWidth = endZoneWidth,
      homePossession = homePossession,
      composer = composer,
      changed = updateChangedFlags(changedFlags or 0b1)
    )
  }
}
