/*
 * Captures text, a font size, a TextFont and two ints, and on each invoke renders them through
 * MatchupScreens.showBodyText with the Composer it is given, then returns Unit.
 */
package app.recap.model;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import fonts.TextFont;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.matchup.ui.MatchupScreens;

public final class LabelLambda implements Function2 {
   public final String text;
   public final float fontSize;
   public final TextFont fontFamily;
   /**
    * Stored change flags; 1 is ORed in before each call, so 0 becomes 1 and 6 becomes 7 before
    * updateChangedFlags sees them.
    */
   public final int flags;
   /**
    * Passed unchanged as the last argument to showBodyText.
    */
   public final int modifier;

   public LabelLambda(String text, float fontSize, TextFont fontFamily, int flags, int modifier) {
      this.text = text;
      this.fontSize = fontSize;
      this.fontFamily = fontFamily;
      this.flags = flags;
      this.modifier = modifier;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      String text = this.text;
      float fontSize = this.fontSize;
      TextFont fontFamily = this.fontFamily;
      int modifier = this.modifier;
      MatchupScreens.showBodyText(text, fontSize, fontFamily, composer, updatedFlags, modifier);
      return Unit.INSTANCE;
   }
}
