/*
 * Despite its name, it replays Possession rather than a field call, using the stored modifier and
 * FootballState and the Composer passed to invoke; the changed argument is ignored in favour of
 * the stored flags.
 */
package com.selterex.app.compose.component.field

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import qb.FootballState

internal class FootballFieldLambda3(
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
