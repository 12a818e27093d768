/*
 * Holds the arguments of a TeamsOnBye call, which is the imported showCenteredMessage, so the call
 * can be replayed with a new composer.
 */
package com.selterex.app.compose.screen.schedule

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.schedule2.showCenteredMessage as TeamsOnBye

/** Unit: recomposes TeamsOnBye with the same arguments. */
internal class TeamsOnByeLambda(
  modifier: Modifier,
  innerModifier: Modifier,
  includeSpacer: Boolean,
  text: String,
  changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  private val modifier: Modifier = modifier
  private val innerModifier: Modifier = innerModifier
  private val includeSpacer: Boolean = includeSpacer
  private val text: String = text
  private val changed: Int = changed

  override fun invoke(p1: Composer, p2: Int) {
    // The argument order is modifier, inner modifier, spacer flag, then text. The stored flags get
    // their lowest bit set before updateChangedFlags, and p2 is unused.
    TeamsOnBye(modifier, innerModifier, includeSpacer, text, p1, updateChangedFlags(changed or 1))
  }
}
