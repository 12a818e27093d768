/*
 * Continuation for ConferenceStore.refresh: invokeSuspend saves the resumed value and re-enters
 * refresh with itself as the continuation.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
   public Object result;
   public final ConferenceStore this$0;
   public int label;

   public ClearContinuation(ConferenceStore outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // OR-ing in Integer.MIN_VALUE marks a resume, and clearing that bit again gives back the
      // original step number.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.refresh(this);
   }
}
