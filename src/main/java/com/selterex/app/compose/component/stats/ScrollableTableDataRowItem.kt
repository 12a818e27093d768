/*
 * Draws one data row as a column node. The node holds the item's values, laid out by DataRow
 * across the section's column widths, with a section-wide divider under them. A highlighted
 * ItemRow gets the theme's highlight background, and any other row gets no background. The row
 * must be an ItemRow because of the cast. The composer groups must stay paired in the order they
 * were opened.
 */
package com.selterex.app.compose.component.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.selterex.app.compose.theme.ThemeLocals

internal class ScrollableTableDataRowItem(
  private val row: StatsRow,
  private val state: ScrollableTableState,
  private val section: RowSection,
  private val rowHeight: Dp,
  private val dataStyle: TextStyle,
) : Function3<LazyItemScope, Composer, Int, Unit> {
  @Suppress("NAME_SHADOWING")
  override fun invoke(
    scope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    // This uses the same skip test as the header cells: changed = 16 skips when the composer is
    // skipping, while changed = 0 composes.
    if ((changed and 81) == 16 && composer.skipping) {
  composer.skipToGroupEnd()
    } else {
    // Column: data row and bottom divider
    composer.startReplaceableGroup(-483455358)
    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer = composer, changed = 0)
    composer.startReplaceableGroup(-1323940314)
    val columnKeyHash = composer.compoundKeyHash
    val columnLocals = composer.currentCompositionLocalMap
    val constructor = ComposeUiNode.Constructor
    val columnMaterializer = modifierMaterializerOf(Modifier)
    if (composer.applier !is Applier<*>) {
      invalidApplier()
    }
    composer.startReusableNode()
    // A node is created only while inserting; otherwise the existing node is reused.
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The key hash reaches the node only on insert or when it has changed since the last pass.
    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
      composer.updateRememberedValue(columnKeyHash)
      composer.apply(columnKeyHash, setKeyHash)
    }
    columnMaterializer(SkippableUpdater(composer), composer, 0)
    composer.startReplaceableGroup(2058660585)
    // The background choice sits in its own group, so the consume call in one branch does not
    // shift the slots that follow between highlighted and plain rows.
    composer.startReplaceableGroup(-1986823181)
    val itemRow = row as ItemRow
    val background: Modifier = if (itemRow.highlighted) {
      Modifier.background(composer.consume(ThemeLocals.colors).table.highlightBackground, RectangleShape)
    } else {
      Modifier
    }
    composer.endReplaceableGroup()
    val paddingEnd = state.dataPaddingEnd
    // The padding comes from the section's start and the state's end, and rowHeight fixes the
    // height, matching the header cell above it.
    DataRow(
      modifier = background.padding(start = section.paddingStart, end = paddingEnd).height(rowHeight),
      data = itemRow.data,
      columnWidths = section.columnWidths,
      style = dataStyle,
      dataItemHorizontalPadding = state.dataItemHorizontalPadding,
      composer = composer,
      changed = 0,
    )
    // The divider spans the section width, not the width of the whole list.
    HorizontalDivider(modifier = Modifier.width(section.width), color = composer.consume(ThemeLocals.colors).divider, composer = composer, changed = 0)
    // These end calls must mirror the start calls above, innermost first.
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    }
  }
}
