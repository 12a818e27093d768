/*
 * Resume frame for ConferenceStore.loadSchedule: it records the outcome and re-enters loadSchedule
 * with 0 and itself, returning the result unchanged.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
   public Object result;
   public final ConferenceStore this$0;
   public int label;

   public ReadContinuation(ConferenceStore outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // This marks the call as a resume, and the lower bits keep the suspended step.
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.loadSchedule(0, this);
      return outcome;
   }
}
