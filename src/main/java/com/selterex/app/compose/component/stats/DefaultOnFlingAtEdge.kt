/*
 * A fling callback that takes a velocity and does nothing with it.
 */
package com.selterex.app.compose.component.stats

import androidx.compose.ui.unit.Velocity

internal object DefaultOnFlingAtEdge : Function1<Velocity, Unit> {
  override fun invoke(velocity: Velocity) {
  }
}
