/*
 * Holds text style properties that start unset and can be filled in from another style by
 * mergeFrom. Unset is marked by -1 for most int fields, null for references, Float.MAX_VALUE for
 * lineHeight, and a false flag for fontWeight and color.
 */
package app.text2;

import android.text.Layout;

import androidx.annotation.Nullable;

/** Inheritable text style properties. */
public final class TextStyle {

  /**
   * This flag marks fontWeight as set, because fontWeight has no -1 sentinel like the other int
   * fields.
   */
  public boolean hasFontWeight;
  public int fontWeight;
  public int bold = -1;
  public int italic = -1;

  public String fontFamily;
  public float textSize;
  public int textSizeUnit = -1;

  public boolean hasColor;
  public int color;

  public String language;
  public int textCombine = -1;
  public int underline = -1;
  public int strikethrough = -1;
  public int verticalAlign = -1;
  public Layout.Alignment textAlignment;
  public Layout.Alignment paragraphAlignment;
  public FailureResult shadow;

  public int rubyPosition = -1;
  public float lineHeight = Float.MAX_VALUE;

  /**
   * Merges the style properties of {@code child} into this style object. Only properties that are
   * still unset on this style are taken from {@code child}.
   */
  public void mergeFrom(@Nullable TextStyle child) {
    // A null child leaves every property unchanged.
    if (child == null) return;
    if (!hasFontWeight && child.hasFontWeight) {
      fontWeight = child.fontWeight;
      hasFontWeight = true;
    }

    // Int fields are copied whenever this one is -1, so a child value of -1 simply leaves them
    // unset.
    if (underline == -1) underline = child.underline;
    if (strikethrough == -1) strikethrough = child.strikethrough;
    if (fontFamily == null && child.fontFamily != null) fontFamily = child.fontFamily;
    if (bold == -1) bold = child.bold;
    if (italic == -1) italic = child.italic;
    if (verticalAlign == -1) verticalAlign = child.verticalAlign;
    if (textAlignment == null && child.textAlignment != null) textAlignment = child.textAlignment;
    if (paragraphAlignment == null && child.paragraphAlignment != null)
      paragraphAlignment = child.paragraphAlignment;
    if (textCombine == -1) textCombine = child.textCombine;
    // Size and unit move together: when this unit is unset, textSize is replaced by the child's,
    // even if the child's unit is also -1.
    if (textSizeUnit == -1) {
      textSizeUnit = child.textSizeUnit;
      textSize = child.textSize;
    }
    if (shadow == null) shadow = child.shadow;
    if (lineHeight == Float.MAX_VALUE) lineHeight = child.lineHeight;
    if (!hasColor && child.hasColor) {
      color = child.color;
      hasColor = true;
    }
    if (rubyPosition == -1 && child.rubyPosition != -1) rubyPosition = child.rubyPosition;
  }
}
