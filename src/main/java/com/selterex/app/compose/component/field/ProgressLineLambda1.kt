/*
 * Stores the arguments of a ProgressLine call, namely its modifier, length and rounded-end choice,
 * and reruns that call with the Composer handed to invoke.
 */
package com.selterex.app.compose.component.field

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ProgressLineLambda1(
  private val modifier: Modifier,
  private val progressLength: Float,
  private val roundedEnd: Boolean,
  private val changedFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
  /**
   * progressLength is passed on exactly as stored, with no clamping here; flags such as 0b10
   * become 0b11.
   */
  override fun invoke(composer: Composer, changed: Int) {
    ProgressLine(
      modifier = modifier,
      progressLength = progressLength,
      roundedEnd = roundedEnd,
      composer = composer,
      changed = updateChangedFlags(changedFlags or 0b1)
    )
  }
}
