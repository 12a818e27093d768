/*
 * Replays the EndZone overload that takes only a modifier, passing on the Composer it receives and
 * the stored flags with bit 0 set through updateChangedFlags.
 */
package com.selterex.app.compose.component.field

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class EndZoneLambda1(
  private val modifier: Modifier,
  private val changedFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    EndZone(
      modifier = modifier,
      composer = composer,
      changed = updateChangedFlags(changedFlags or 0b1)
    )
  }
}
