/*
 * Holds a modifier, FootballState and changed flags and, each time it is invoked with a Composer,
 * calls Possession again with them, forcing bit 0 of the flags through updateChangedFlags.
 */
package com.selterex.app.compose.component.field

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import qb.FootballState

internal class FootballFieldPossessionLambda(
  private val modifier: Modifier,
  private val state: FootballState,
  private val changedFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    Possession(
      modifier = modifier,
      state = state,
      composer = composer,
      changed = updateChangedFlags(changedFlags or 0b1)
    )
  }
}
