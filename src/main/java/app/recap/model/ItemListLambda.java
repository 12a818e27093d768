/*
 * A two-argument Compose content function that captures a width, a height and a list, and on each
 * call draws them with MatchupScreens.showBulletList using the given Composer, then returns Unit.
 */
package app.recap.model;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.matchup.ui.MatchupScreens;

public final class ItemListLambda implements Function2 {
   public final float width;
   public final float height;
   public final List items;

   public ItemListLambda(float width, float height, List items, int flags) {
      this.width = width;
      this.height = height;
      this.items = items;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The forwarded flags come from updateChangedFlags(1) and so are the same on every call.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      float width = this.width;
      float height = this.height;
      List items = this.items;
      MatchupScreens.showBulletList(width, height, items, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
