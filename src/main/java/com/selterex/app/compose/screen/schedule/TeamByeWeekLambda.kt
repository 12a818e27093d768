/*
 * TeamByeWeek is an alias for showByeWeekRow. The constructor copies its six arguments into
 * private fields, which invoke reads on each replay.
 */
package com.selterex.app.compose.screen.schedule

import androidx.compose.runtime.Composer
import app.functions2.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.schedule2.showByeWeekRow as TeamByeWeek

/** Unit: recomposes TeamByeWeek with the same arguments. */
internal class TeamByeWeekLambda(
  modifier: Modifier,
  innerModifier: Modifier,
  week: String,
  includeSpacer: Boolean,
  rightBoxWidth: Float,
  changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  private val modifier: Modifier = modifier
  private val innerModifier: Modifier = innerModifier
  private val week: String = week
  private val includeSpacer: Boolean = includeSpacer
  private val rightBoxWidth: Float = rightBoxWidth
  private val changed: Int = changed

  override fun invoke(p1: Composer, p2: Int) {
    // The lowest bit of the stored flags is set before updateChangedFlags. p2 is ignored, so each
    // replay uses the flags captured at construction.
    TeamByeWeek(modifier, innerModifier, week, includeSpacer, rightBoxWidth, p1, updateChangedFlags(changed or 1))
  }
}
