/*
 * Holds the arguments of an EmptyText call keyed by a resource id and replays that call whenever
 * it is invoked with a Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.compose.component.empty

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class EmptyTextLambda1(
  private val resource: Int,
  private val modifier: Modifier,
  private val changedFlags: Int,
  private val defaultFlags: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
  /**
   * The incoming changed value is ignored, and the stored flags get bit 0 set before
   * updateChangedFlags, so 0b0110 becomes 0b0111.
   */
  override fun invoke(composer: Composer, changed: Int) {
    EmptyText(
      resource = resource,
      modifier = modifier,
      composer = composer,
      changed = updateChangedFlags(changedFlags or 0b1),
      defaultFlags = defaultFlags
    )
  }
}
