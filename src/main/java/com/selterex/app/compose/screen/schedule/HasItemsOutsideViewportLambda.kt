package com.selterex.app.compose.screen.schedule

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Lambda

/**
 * True when the list has items that are not fully visible in the viewport.
 */
internal class HasItemsOutsideViewportLambda(
  private val lazyListState: LazyListState,
) : Lambda<Boolean>(0),
  Function0<Boolean> {
  /**
   * Returns true when the first item does not start at offset 0 or the last item ends past the
   * viewport.
   */
  override fun invoke(): Boolean {
      val state = lazyListState
      val layoutInfo = state.layoutInfo
      // An empty list has nothing outside the viewport
      if (layoutInfo.totalItemsCount == 0) return false
      // Adds the end offset to the start offset to get the bound that the last item's end is
      // compared with.
      val viewportEnd: Int = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset
      // These calls need at least one visible item; the guard above only checks the total count.
      val first = layoutInfo.visibleItemsInfo.first()
      val last = layoutInfo.visibleItemsInfo.last()
      // Items fit if first item at top and last item ends before/at viewport end
      val itemsInside =
          (first.index == 0 &&
              first.offset == 0 &&
              last.index + 1 == layoutInfo.totalItemsCount &&
              last.offset + last.size <= viewportEnd)
      return itemsInside.not()
    }
}
