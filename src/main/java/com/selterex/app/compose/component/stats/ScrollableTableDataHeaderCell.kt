/*
 * Draws one sticky header on the data side as a column node. The node holds a header-colored
 * divider, the section's header values laid out by DataRow on the themed header background, and a
 * plain divider. Both dividers are as wide as the section. The header cells use the section's
 * column widths and start padding, plus the state's end padding. The row must be a HeaderRow,
 * because its data is read through a cast. Every composer start call must stay paired with its end
 * call in reverse order.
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
import androidx.compose.ui.unit.dp
import com.selterex.app.compose.theme.ThemeLocals

internal class ScrollableTableDataHeaderCell(
  private val headerRowHeight: Dp,
  private val headerDataStyle: TextStyle,
  private val row: StatsRow,
  private val section: RowSection,
  private val state: ScrollableTableState,
) : Function3<LazyItemScope, Composer, Int, Unit> {
  @Suppress("NAME_SHADOWING")
  override fun invoke(
    scope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    // The body is skipped when the masked flags equal 16 and the composer allows skipping. For
    // example, changed = 16 or 20 skips, because 20 and 81 = 16, while changed = 17 composes.
    if ((changed and 81) == 16 && composer.skipping) {
  composer.skipToGroupEnd()
    } else {
    // Column: top divider, header data row, bottom divider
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
    // A new layout node is created only while inserting. On recomposition the existing node at
    // this position is reused.
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    // Updater.set applies the measure policy and the locals only when inserting or when the value
    // differs from the stored one.
    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The composite key hash is written to the node only on insert or when it differs from the
    // remembered hash, so an unchanged position causes no node update.
    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
      composer.updateRememberedValue(columnKeyHash)
      composer.apply(columnKeyHash, setKeyHash)
    }
    columnMaterializer(SkippableUpdater(composer), composer, 0)
    composer.startReplaceableGroup(2058660585)
    val dividerModifier = Modifier.width(section.width)
    val colorsLocal = ThemeLocals.colors
    // The top divider uses the theme's headerDivider color, while the bottom divider uses the
    // plain divider color.
    HorizontalDivider(modifier = dividerModifier, color = composer.consume(colorsLocal).headerDivider, composer = composer, changed = 0)
    val headerBackground = Modifier.background(composer.consume(colorsLocal).table.headerBackground, RectangleShape)
    val paddingEnd = state.dataPaddingEnd
    // The header values are bottom-aligned within headerRowHeight, with 6 dp of padding under them
    // and the themed header background behind them.
    DataRow(
      modifier = headerBackground.padding(start = section.paddingStart, end = paddingEnd, bottom = 6.dp).height(headerRowHeight),
      data = (row as HeaderRow).data,
      columnWidths = section.columnWidths,
      style = headerDataStyle,
      dataItemHorizontalPadding = state.dataItemHorizontalPadding,
      verticalAlignment = Alignment.Bottom,
      composer = composer,
      changed = 196608,
      default = 0,
    )
    HorizontalDivider(modifier = Modifier.width(section.width), color = composer.consume(colorsLocal).divider, composer = composer, changed = 0)
    // Groups close in reverse order of opening: the content group, the node, then the two outer
    // replaceable groups.
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    }
  }
}
