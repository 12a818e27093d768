/*
 * Draws one label row as a column node, holding a box with the row's LabelText and a divider under
 * it. The box gets the theme highlight background when the ItemRow is highlighted. It becomes
 * tappable only when the row has a rowId. A tap then calls onRowTap with that id through a
 * ScrollableTableRowTapAction kept in the composer's remembered slot. The box fills the width,
 * takes the state's label paddings and a fixed rowHeight, and holds the label at the start,
 * vertically centered. The row must be an ItemRow, and the composer groups must stay nested
 * exactly as opened.
 */
package com.selterex.app.compose.component.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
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
import com.selterex.app.ext.clickable
import com.selterex.app.compose.theme.ThemeLocals

internal class ScrollableTableRowItem(
  private val row: StatsRow,
  private val onRowTap: (Int) -> Unit,
  private val dirty: Int,
  private val state: ScrollableTableState,
  private val rowHeight: Dp,
  private val labelStyle: TextStyle,
) : Function3<LazyItemScope, Composer, Int, Unit> {
  @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
  override fun invoke(
    scope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    // The body is skipped only when the masked flags equal 16 and the composer is skipping. For
    // example, changed = 0 composes.
    if ((changed and 81) == 16 && composer.skipping) {
  composer.skipToGroupEnd()
    } else {
    // Column: label box and bottom divider
    composer.startReplaceableGroup(-483455358)
    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer = composer, changed = 0)
    composer.startReplaceableGroup(-1323940314)
    val columnKeyHash = composer.compoundKeyHash
    val columnLocals = composer.currentCompositionLocalMap
    val constructor = ComposeUiNode.Constructor
    val columnMaterializer = modifierMaterializerOf(Modifier)
    val hasValidApplier = composer.applier is Applier<*>
    if (!hasValidApplier) {
      invalidApplier()
    }
    composer.startReusableNode()
    // The column node is created while inserting and reused on recomposition.
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The key hash is written only on insert or when it has changed.
    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
      composer.updateRememberedValue(columnKeyHash)
      composer.apply(columnKeyHash, setKeyHash)
    }
    columnMaterializer(SkippableUpdater(composer), composer, 0)
    composer.startReplaceableGroup(2058660585)
    // Each conditional block gets its own group, so rows with and without highlight or tap
    // handling keep the slots after it in the same place.
    composer.startReplaceableGroup(-706831042)
    val itemRow = row as ItemRow
    val background: Modifier = if (itemRow.highlighted) {
      Modifier.background(composer.consume(ThemeLocals.colors).table.highlightBackground, RectangleShape)
    } else {
      Modifier
    }
    composer.endReplaceableGroup()
    composer.startReplaceableGroup(-706830896)
    var clickModifier: Modifier = Modifier
    // Rows with an id can be tapped
    if (itemRow.rowId != null) {
      composer.startReplaceableGroup(511388516)
      // The tap action is rebuilt only when onRowTap or the row changes. Both checks run, because
      // Boolean `or` does not short-circuit, so the composer records both current values.
      val invalid = composer.changed(onRowTap) or composer.changed(row)
      var onClick = composer.rememberedValue()
      // Composer.Empty marks a slot that has never been remembered, as on first composition.
      if (invalid || onClick == Composer.Empty) {
        onClick = ScrollableTableRowTapAction(onRowTap, row)
        composer.updateRememberedValue(onClick)
      }
      composer.endReplaceableGroup()
      // The clickable imported from the app's ext package takes a plain function, so the
      // remembered value is cast back to () -> Unit.
      clickModifier = clickModifier.clickable(onClick as () -> Unit)
    }
    composer.endReplaceableGroup()
    // The background and click modifiers come before fillMaxWidth and the padding, so the
    // highlight and tap area cover the full width. Only start and end padding apply, so rowHeight
    // = 48 dp gives a box 48 dp tall.
    val boxModifier = background.then(clickModifier)
      .fillMaxWidth()
      .padding(start = state.labelPaddingStart, end = state.labelPaddingEnd)
      .height(rowHeight)
    // Box holding the row label
    composer.startReplaceableGroup(733328855)
    // CenterStart centers the label vertically at the start edge. The false argument keeps min
    // constraints from being passed on to the label.
    val boxPolicy = rememberBoxMeasurePolicy(Alignment.CenterStart, false, composer = composer, changed = 0)
    composer.startReplaceableGroup(-1323940314)
    val boxKeyHash = composer.compoundKeyHash
    val boxLocals = composer.currentCompositionLocalMap
    val boxMaterializer = modifierMaterializerOf(boxModifier)
    if (!hasValidApplier) {
      invalidApplier()
    }
    composer.startReusableNode()
    // The box node follows the same create-or-reuse rule as the column.
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
    Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
    // The box keeps its own remembered key hash, separate from the column's.
    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
      composer.updateRememberedValue(boxKeyHash)
      composer.apply(boxKeyHash, setKeyHash)
    }
    boxMaterializer(SkippableUpdater(composer), composer, 0)
    composer.startReplaceableGroup(2058660585)
    // The row's nullable parts (image, extra line, order number) are passed as they are, next to
    // the state's label sizes and paddings.
    LabelText(
      label = itemRow.label,
      labelOrderNumberPadding = state.labelOrderNumberPadding,
      labelIconSize = state.labelIconSize,
      labelIconPadding = state.labelIconPadding,
      labelStyle = labelStyle,
      labelImage = itemRow.labelImage,
      extraNewLine = itemRow.extraNewLine,
      extraInLine = itemRow.extraInLine,
      orderNumber = itemRow.orderNumber,
      favorite = itemRow.favorite,
      composer = composer,
      changed = 0,
    )
    // The box groups close before the divider, which is a sibling of the box inside the column.
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    // The divider follows the box and spans the column's width.
    HorizontalDivider(color = composer.consume(ThemeLocals.colors).divider, composer = composer, changed = 0)
    // The column's groups and node close innermost first, mirroring the opening calls.
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    }
  }
}
