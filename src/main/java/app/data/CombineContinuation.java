/*
 * Resume frame for the static AnalyticsEventSender.flushEvents, which takes the owning sender
 * explicitly, so this$0 goes first and null fills the next argument.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CombineContinuation extends ContinuationImpl {
   public Object result;
   public final AnalyticsEventSender this$0;
   public int label;

   public CombineContinuation(AnalyticsEventSender outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit marks re-entry without disturbing the saved step in the lower 31 bits.
      this.label |= Integer.MIN_VALUE;
      return AnalyticsEventSender.flushEvents(this.this$0, null, this);
   }
}
