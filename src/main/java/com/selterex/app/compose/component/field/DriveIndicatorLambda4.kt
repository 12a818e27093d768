/*
 * Stores a modifier, FootballState, two widths, a possession Boolean and changed flags, and on
 * invoke hands them all to DriveIndicator along with the supplied Composer.
 */
package com.selterex.app.compose.component.field

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import qb.FootballState

internal class DriveIndicatorLambda4(
  private val modifier: Modifier,
  private val state: FootballState,
  private val fieldWidth: Float,
  private val endZoneWidth: Float,
  private val homePossession: Boolean,
  private val changedFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
  /**
   * The fields are vals fixed at construction, so each invocation repeats the same DriveIndicator
   * call and only the Composer differs between calls.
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
