/*
 * Composes the data side of the table as a full-size LazyColumn driven by dataScrollState. The
 * list is hooked to the given nested scroll connection and, when the state enables it, scrolls
 * horizontally as a whole through horizontalScrollState. Its item content is a
 * ScrollableTableSections kept in the composer's remembered slot. That content is rebuilt only
 * when the table state, either row height or either text style changes. The caller owns both
 * scroll states, so it must pass the same instances on every composition to keep the scroll
 * position.
 */
package com.selterex.app.compose.component.stats

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

internal class ScrollableTableDataContent(
  private val dataNestedScrollConnection: NestedScrollConnection,
  private val state: ScrollableTableState,
  private val horizontalScrollState: ScrollState,
  private val dataScrollState: LazyListState,
  private val headerRowHeight: Dp,
  private val headerDataStyle: TextStyle,
  private val rowHeight: Dp,
  private val dataStyle: TextStyle,
) : Function2<Composer, Int, Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // The body is skipped only when the masked flags equal 2 and the composer allows skipping. For
    // example, changed = 2 or 6 skips, because 6 and 11 = 2, while changed = 1 composes.
    if ((changed and 11) == 2 && composer.skipping) {
  composer.skipToGroupEnd()
    } else {
    val modifier = Modifier.fillMaxSize()
      .nestedScroll(dataNestedScrollConnection, null)
      .then(
        if (state.horizontalScrollEnabled) {
          Modifier.horizontalScroll(horizontalScrollState, true)
        } else {
          Modifier
        }
      )
    // Any changed key marks the cached section builder as stale. Every key is still checked,
    // because Boolean `or` does not short-circuit and composer.changed also records the new value.
    val keys = arrayOf<Any?>(state, headerRowHeight, headerDataStyle, rowHeight, dataStyle)
    composer.startReplaceableGroup(-568225417)
    var invalid = false
    for (key in keys) {
      invalid = invalid or composer.changed(key)
    }
    var content = composer.rememberedValue()
    // Composer.Empty means nothing has been remembered in this slot yet, as on first composition.
    if (invalid || content == Composer.Empty) {
      content = ScrollableTableSections(state, headerRowHeight, headerDataStyle, rowHeight, dataStyle)
      composer.updateRememberedValue(content)
    }
    composer.endReplaceableGroup()
    LazyColumn(modifier = modifier, state = dataScrollState, content = content as LazyListScope.() -> Unit, composer = composer, changed = 0)
    }
  }
}
