/*
 * Resume frame for the companion's loadScheduleWeeks, which takes the ScheduleWeekSync explicitly:
 * each resumption re-enters it with this$0, 0 and itself.
 */
package app.data;

import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetContinuation extends ContinuationImpl {
   public Object result;
   public final ScheduleWeekSync this$0;
   /**
    * index and savedSet are slots for the resumed call, and neither is written in this class.
    */
   public int index;
   public int label;
   public Set savedSet;

   public SetContinuation(ScheduleWeekSync outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return ScheduleWeekSync.Companion.loadScheduleWeeks(this.this$0, 0, this);
   }
}
