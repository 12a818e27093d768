/*
 * Keeps a modifier and changed flags so that invoking it with a Composer runs Field again, with
 * bit 0 of those flags set before updateChangedFlags.
 */
package com.selterex.app.compose.component.field

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class FieldLambda2(
  private val modifier: Modifier,
  private val changedFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    Field(
      modifier = modifier,
      composer = composer,
      changed = updateChangedFlags(changedFlags or 0b1)
    )
  }
}
