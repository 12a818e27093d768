/*
 * Bundles the inputs of one DriveIndicator call, namely the FootballState, the field and end-zone
 * widths and the possession side, and reruns DriveIndicator with them when invoked with a
 * Composer.
 */
package com.selterex.app.compose.component.field

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import qb.FootballState

internal class DriveIndicatorEndLambda1(
  private val modifier: Modifier,
  private val state: FootballState,
  private val fieldWidth: Float,
  private val endZoneWidth: Float,
  private val homePossession: Boolean,
  private val changedFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
  /**
   * The Composer argument is used but changed is not; the stored flags with bit 0 set go through
   * updateChangedFlags, so 0 becomes 1.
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
