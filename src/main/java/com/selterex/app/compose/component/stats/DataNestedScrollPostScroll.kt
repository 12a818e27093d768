/*
 * Scrolls the label list by the negated vertical offset that was consumed, so consumed y = -40
 * becomes scrollBy(40).
 */
package com.selterex.app.compose.component.stats

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset

internal suspend fun dataNestedScrollPostScroll(
  labelScrollState: LazyListState,
  consumed: Offset,
) {
  labelScrollState.scrollBy(-consumed.y)
}
