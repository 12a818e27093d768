/*
 * Function2 that calls ScheduleUi.GameRow again with the modifier, row model, animation flag, two
 * l_2 callbacks and padding captured at construction. It casts the first argument to i1.r_2 and
 * returns kotlin.Unit.INSTANCE.
 */
package app.teamschedule;

import kotlin.jvm.functions.Function2;

public final class GameRowRecomposer implements Function2 {
   public final GameRowModel listener;
   public final androidx.compose.ui.Modifier scrollState;
   public final bq.l_2 onSelect;
   public final float padding;
   public final boolean animated;
   public final bq.l_2 onLoad;

   public GameRowRecomposer(androidx.compose.ui.Modifier $scrollState, GameRowModel $listener, boolean $animated, bq.l_2 $onSelect, bq.l_2 $onLoad, float $padding, int $flags) {
      this.scrollState = $scrollState;
      this.listener = $listener;
      this.animated = $animated;
      this.onSelect = $onSelect;
      this.onLoad = $onLoad;
      this.padding = $padding;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      i1.r_2 p$in = (i1.r_2)composer;
      // The changed argument is not read; the fixed value 196609 goes through i1.b_2.C instead.
      int $changed = i1.b_2.C(196609);
      ScheduleUi.GameRow(this.scrollState, this.listener, this.animated, this.onSelect, this.onLoad, this.padding, p$in, $changed);
      return kotlin.Unit.INSTANCE;
   }
}
