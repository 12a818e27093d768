/*
 * Captures a TextAppearance, text, an alpha, an enabled flag and two ints, and on each invoke
 * draws a section header through MatchupScreens.showSectionHeader with the supplied Composer, then
 * returns Unit.
 */
package app.recap.model;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.matchup.ui.MatchupScreens;

import styles.TextAppearance;

public final class TextFieldLambda implements Function2 {
   public final TextAppearance textStyle;
   public final String text;
   public final float alpha;
   public final boolean enabled;
   public final int flags;
   public final int modifier;

   public TextFieldLambda(TextAppearance textStyle, String text, float alpha, boolean enabled, int flags, int modifier) {
      this.textStyle = textStyle;
      this.text = text;
      this.alpha = alpha;
      this.enabled = enabled;
      this.flags = flags;
      this.modifier = modifier;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // ORs 1 into the stored flags before updateChangedFlags, so stored flags of 4 are passed in
      // as 5 and that call then adjusts them.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      TextAppearance textStyle = this.textStyle;
      String text = this.text;
      float alpha = this.alpha;
      boolean enabled = this.enabled;
      // modifier goes through unchanged as the final argument.
      int modifier = this.modifier;
      MatchupScreens.showSectionHeader(textStyle, text, alpha, enabled, composer, updatedFlags, modifier);
      return Unit.INSTANCE;
   }
}
