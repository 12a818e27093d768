/*
 * Captures a base value and its changed flags so that invoking it with a Composer reruns Base with
 * them, setting bit 0 of the flags first.
 */
package com.selterex.app.compose.component.field

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class BaseballFieldBaseLambda(
  private val base: Int,
  private val changedFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    Base(
      base = base,
      composer = composer,
      changed = updateChangedFlags(changedFlags or 0b1)
    )
  }
}
