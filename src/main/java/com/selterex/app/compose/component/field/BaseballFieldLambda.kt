/*
 * Keeps the modifier, BaseballState and flags of one BaseballField call and, when invoked with a
 * Composer, runs that call again with the same values.
 */
package com.selterex.app.compose.component.field

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import qb.BaseballState

internal class BaseballFieldLambda(
  private val modifier: Modifier,
  private val state: BaseballState,
  private val changedFlags: Int,
  private val defaultFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
  /**
   * defaultFlags passes through unchanged, while changedFlags gains bit 0 before
   * updateChangedFlags.
   */
  override fun invoke(composer: Composer, changed: Int) {
    BaseballField(
      modifier = modifier,
      state = state,
      composer = composer,
      changed = updateChangedFlags(changedFlags or 0b1),
      defaultFlags = defaultFlags
    )
  }
}
