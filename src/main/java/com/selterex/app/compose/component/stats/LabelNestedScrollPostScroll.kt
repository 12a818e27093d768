/*
 * Scrolls the data list by the negated vertical offset that was consumed, so consumed y = 25
 * becomes scrollBy(-25).
 */
package com.selterex.app.compose.component.stats

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset

internal suspend fun labelNestedScrollPostScroll(
  dataScrollState: LazyListState,
  consumed: Offset,
) {
  dataScrollState.scrollBy(-consumed.y)
}
