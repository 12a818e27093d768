/*
 * Holds the inputs of the EndZone overload that takes a name, a Color and a rotation, and repeats
 * that call with them whenever it is invoked with a Composer.
 */
package com.selterex.app.compose.component.field

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class EndZoneLambda3(
  private val modifier: Modifier,
  private val name: String,
  private val color: Color,
  private val rotate: Float,
  private val changedFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
  /**
   * rotate is forwarded as stored; the flags become changedFlags or 1, so 0b1000 turns into
   * 0b1001.
   */
  override fun invoke(composer: Composer, changed: Int) {
    EndZone(
      modifier = modifier,
      name = name,
      color = color,
      rotate = rotate,
      composer = composer,
      changed = updateChangedFlags(changedFlags or 0b1)
    )
  }
}
