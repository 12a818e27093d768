/*
 * Holds the arguments of the EmptyText overload that takes literal text and replays that call each
 * time it is invoked with a Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.compose.component.empty

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class EmptyTextLambda3(
  private val changedFlags: Int,
  private val defaultFlags: Int,
  private val modifier: Modifier,
  private val text: String,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
  /**
   * Only the stored changedFlags are forwarded, with bit 0 forced on and passed through
   * updateChangedFlags; the changed argument goes unused.
   */
  override fun invoke(composer: Composer, changed: Int) {
    EmptyText(
      text = text,
      modifier = modifier,
      composer = composer,
      changed = updateChangedFlags(changedFlags or 0b1),
      defaultFlags = defaultFlags
    )
  }
}
