/*
 * Continuation for ConferenceStore.findConference: each time it resumes, it re-enters that method
 * with 0 as the int argument and itself as the continuation.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexContinuation extends ContinuationImpl {
   public Object result;
   public final ConferenceStore this$0;
   /**
    * This int slot is there for the resumed call to read, and this class never writes it, so it
    * stays 0 unless set from outside.
    */
   public int index;
   public int label;

   public IndexContinuation(ConferenceStore outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.findConference(0, this);
   }
}
