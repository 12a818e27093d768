/*
 * Captures a string and its styling: a Modifier, two color longs, a TextFont, a letter spacing, a
 * decoration int and a line limit. Each time it is invoked it redraws the text with
 * ContentComposables.fadeText using the supplied Composer. The Composer and the change flags are
 * the only values that can differ between calls; every other argument comes from the captured
 * fields.
 */
package app.recap.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.matchup.ui.ContentComposables;

import fonts.TextFont;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {
   public final String text;
   public final Modifier style;
   /**
    * Colors and spacing are held as raw longs and passed through without conversion.
    */
   public final long color;
   public final TextFont fontFamily;
   public final long letterSpacing;
   public final int textDecoration;
   public final long shadowColor;
   public final int maxLines;
   public final int flags;
   public final int modifier;

   public StyledTextLambda(String text, Modifier style, long color, TextFont fontFamily, long letterSpacing, int textDecoration, long shadowColor, int maxLines, int flags, int modifier) {
      this.text = text;
      this.style = style;
      this.color = color;
      this.fontFamily = fontFamily;
      this.letterSpacing = letterSpacing;
      this.textDecoration = textDecoration;
      this.shadowColor = shadowColor;
      this.maxLines = maxLines;
      this.flags = flags;
      this.modifier = modifier;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Setting bit 0 means a flags value of 0 still reaches updateChangedFlags as 1, and a value
      // of 10 reaches it as 11.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      String text = this.text;
      Modifier style = this.style;
      long color = this.color;
      TextFont fontFamily = this.fontFamily;
      long letterSpacing = this.letterSpacing;
      int textDecoration = this.textDecoration;
      long shadowColor = this.shadowColor;
      int maxLines = this.maxLines;
      // The second int, modifier, is passed on untouched after the Composer and the flags.
      int modifier = this.modifier;
      ContentComposables.fadeText(text, style, color, fontFamily, letterSpacing, textDecoration, shadowColor, maxLines, composer, updatedFlags, modifier);
      return Unit.INSTANCE;
   }
}
