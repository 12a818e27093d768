/*
 * Replays a DriveIndicator call from a stored state, widths, possession flag and modifier whenever
 * it receives a Composer, so it fits wherever a two-argument Composer callback is expected.
 */
package com.selterex.app.compose.component.field

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import qb.FootballState

internal class DriveIndicatorLambda1(
  private val modifier: Modifier,
  private val state: FootballState,
  private val fieldWidth: Float,
  private val endZoneWidth: Float,
  private val homePossession: Boolean,
  private val changedFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
  /**
   * The bit is written as the plain literal 1, which is the same value as the 0b1 used by the
   * sibling classes; changed itself is never read.
   */
  override fun invoke(composer: Composer, changed: Int) {
    DriveIndicator(
      modifier = modifier,
      state = state,
      fieldWidth = fieldWidth,
      endZoneWidth = endZoneWidth,
      homePossession = homePossession,
      composer = composer,
      changed = updateChangedFlags(changedFlags or 1)
    )
  }
}
