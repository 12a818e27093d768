/*
 * Converts a measured pixel width to Dp with the captured Density and stores it in a shared
 * MutableState, so readers of that state see the latest overall width.
 */
package com.selterex.app.compose.component.field

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class FootballFieldOverallWidthLambda(
  private val density: Density,
  private val overallWidthState: MutableState<Dp>,
) : Lambda<Unit>(1),
    Function1<IntSize, Unit> {
  /**
   * Only the width is used and the height is dropped; at density 2.75 a 1080 px width becomes
   * about 392.7 dp.
   */
  override fun invoke(coordinates: IntSize) {
    val width = with(density) { coordinates.width.toDp() }
    overallWidthState.value = width
  }
}
