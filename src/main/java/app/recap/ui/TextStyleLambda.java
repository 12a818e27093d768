/*
 * Captures a Modifier, an AnnotatedText, an int, two longs and an alignment int, and on each
 * invoke renders them with StyledTextComposables.styledText and the given Composer, then returns
 * Unit.
 */
package app.recap.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.matchup.ui.StyledTextComposables;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import text.AnnotatedText;

public final class TextStyleLambda implements Function2 {
   public final Modifier style;
   /**
    * The field named modifier holds the AnnotatedText and becomes styledText's second argument,
    * after the Modifier named style.
    */
   public final AnnotatedText modifier;
   public final int flags;
   public final long background;
   public final long color;
   public final int alignment;

   public TextStyleLambda(Modifier style, AnnotatedText modifier, int flags, long background, long color, int alignment, int size) {
      this.style = style;
      this.modifier = modifier;
      this.flags = flags;
      this.background = background;
      this.color = color;
      this.alignment = alignment;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The change flags come from a fixed constant, so every call passes the same value whatever
      // the stored fields hold.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1575937);
      StyledTextComposables.styledText(this.style, this.modifier, this.flags, this.background, this.color, this.alignment, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
