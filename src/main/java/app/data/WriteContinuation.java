/*
 * Resume frame for ConferenceStore.storeConferences: it saves the resumed outcome and re-enters
 * storeConferences with null and this continuation.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {
   public Object result;
   public final ConferenceStore this$0;
   public int label;

   public WriteContinuation(ConferenceStore outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit flags a resume, while the step stays in the lower bits.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.storeConferences(null, this);
   }
}
