/*
 * Captures every argument of a LabelText call, including the nullable image, extra line and order
 * number, so the label can be composed again with only a composer.
 */
package com.selterex.app.compose.component.stats

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.TextStyle

internal class LabelTextContent(
  private val label: String,
  private val labelOrderNumberPadding: Float,
  private val labelIconSize: Float,
  private val labelIconPadding: Float,
  private val labelStyle: TextStyle,
  private val labelImage: LabelImage?,
  private val extraNewLine: String?,
  private val extraInLine: String,
  private val orderNumber: String?,
  private val favorite: Boolean,
  private val changed: Int,
) : Function2<Composer, Int, Unit> {
  /**
   * The incoming flags are ignored, and LabelText gets the captured values. The stored changed
   * flags get their lowest bit set first, so changed = 0 is passed on as the result for 1.
   */
  override fun invoke(composer: Composer, flags: Int) {
  LabelText(
    label = label,
    labelOrderNumberPadding = labelOrderNumberPadding,
    labelIconSize = labelIconSize,
    labelIconPadding = labelIconPadding,
    labelStyle = labelStyle,
    labelImage = labelImage,
    extraNewLine = extraNewLine,
    extraInLine = extraInLine,
    orderNumber = orderNumber,
    favorite = favorite,
    composer = composer,
    changed = updateChangedFlags(changed or 0x1),
  )
  }
}
