/*
 * Draws one sticky header on the label side. It builds a column node with a header-colored
 * divider, then a full-width box on the themed header background holding the label text, then a
 * plain divider. The text is an AnnotatedString styled with headerLabelStyle. An optional top
 * label in normal weight sits on a line above the main label. Horizontal padding comes from the
 * state's label paddings, with 6 dp at the bottom. The row must be a HeaderRow, and the column and
 * box groups must stay nested exactly as opened.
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
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selterex.app.compose.theme.ThemeLocals

internal class ScrollableTableHeaderCell(
  private val state: ScrollableTableState,
  private val headerRowHeight: Dp,
  private val headerLabelStyle: TextStyle,
  private val row: StatsRow,
) : Function3<LazyItemScope, Composer, Int, Unit> {
  @Suppress("NAME_SHADOWING")
  override fun invoke(
    scope: LazyItemScope,
    composer: Composer,
    changed: Int,
  ) {
    // The body is skipped only when the masked flags equal 16 and the composer is skipping. For
    // example, changed = 17 composes.
    if ((changed and 81) == 16 && composer.skipping) {
  composer.skipToGroupEnd()
    } else {
    // Column: top divider, label box, bottom divider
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
    // A node is created only while inserting; otherwise the existing column node is reused.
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
    // The key hash reaches the node only on insert or when it differs from the remembered hash.
    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
      composer.updateRememberedValue(columnKeyHash)
      composer.apply(columnKeyHash, setKeyHash)
    }
    columnMaterializer(SkippableUpdater(composer), composer, 0)
    composer.startReplaceableGroup(2058660585)
    val colorsLocal = ThemeLocals.colors
    HorizontalDivider(color = composer.consume(colorsLocal).headerDivider, composer = composer, changed = 0)
    // The background comes before the padding, so it covers the whole width including the insets.
    // The height applies inside the padding, so headerRowHeight = 40 dp gives a box 46 dp tall.
    val boxModifier = Modifier.fillMaxWidth(1.0f)
      .background(composer.consume(colorsLocal).table.headerBackground)
      .padding(start = state.labelPaddingStart, end = state.labelPaddingEnd, bottom = 6.dp)
      .height(headerRowHeight)
    // Box holding the header label
    composer.startReplaceableGroup(733328855)
    // The Box places its child at the top start. The false argument keeps min constraints from
    // being passed on to the child.
    val boxPolicy = rememberBoxMeasurePolicy(Alignment.TopStart, false, composer = composer, changed = 0)
    composer.startReplaceableGroup(-1323940314)
    val boxKeyHash = composer.compoundKeyHash
    val boxLocals = composer.currentCompositionLocalMap
    val boxMaterializer = modifierMaterializerOf(boxModifier)
    if (!hasValidApplier) {
      invalidApplier()
    }
    composer.startReusableNode()
    // The inner box node follows the same create-or-reuse rule as the column.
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
    val text = AnnotatedString.Builder()
    val headerRow = row as HeaderRow
    val topLabel = headerRow.topLabel
    // An optional top label goes on its own line above the label
    if (topLabel != null && !topLabel.isBlank()) {
      val styleIndex = text.pushStyle(SpanStyle(fontWeight = FontWeight.Normal))
      // Popping the style in finally closes the pushed span even if append throws, so the main
      // label never inherits it.
      try {
        text.append(topLabel + "\n")
      } finally {
        text.pop(styleIndex)
      }
    }
    text.append(headerRow.label)
    // headerLabelStyle applies to the whole text, and the top label's span overrides only the
    // weight.
    Text(text = text.toAnnotatedString(), style = headerLabelStyle, composer = composer, changed = 0)
    // The box content group, the box node and the box groups close here, before the bottom
    // divider, which belongs to the column.
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    // Unlike the data-side dividers, this divider takes the column's width rather than a section
    // width.
    HorizontalDivider(color = composer.consume(colorsLocal).divider, composer = composer, changed = 0)
    // The column's groups and node close innermost first.
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    }
  }
}
