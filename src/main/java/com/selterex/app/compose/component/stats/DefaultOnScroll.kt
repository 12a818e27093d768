/*
 * A scroll callback that takes an offset and does nothing with it.
 */
package com.selterex.app.compose.component.stats

import androidx.compose.ui.geometry.Offset

internal object DefaultOnScroll : Function1<Offset, Unit> {
  override fun invoke(offset: Offset) {
  }
}
