/*
 * Function2 that redraws ScheduleUi.GameInfoLabels with the stored callbacks each time it is
 * invoked with a composer. The second argument is not read, and kotlin.Unit.INSTANCE is always
 * returned.
 */
package app.teamschedule;

import kotlin.jvm.functions.Function2;

public final class GameInfoRecomposer implements Function2 {
   public final int pageIndex;
   public final BottomState callbacks;

   public GameInfoRecomposer(BottomState $callbacks, int $flags, int $pageIndex) {
      this.pageIndex = $pageIndex;
      this.callbacks = $callbacks;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      int index = this.pageIndex;
      // The 0 case and the default case make the same call with i1.b_2.C(1), so every pageIndex
      // gives the same result.
      switch(index){
         case 0: {
            i1.r_2 p$in = (i1.r_2)composer;
            int $changed = i1.b_2.C(1);
            ScheduleUi.GameInfoLabels(this.callbacks, p$in, $changed);
            break;
         }
         default: {
            i1.r_2 p$in = (i1.r_2)composer;
            int $changed = i1.b_2.C(1);
            ScheduleUi.GameInfoLabels(this.callbacks, p$in, $changed);
            break;
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
