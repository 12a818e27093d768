/*
 * Continuation for ConferenceStore.loadConferences: it stores the resumed outcome, flags label and
 * re-enters loadConferences with itself.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
   public Object result;
   public final ConferenceStore this$0;
   public int label;
   /**
    * This MutableStateFlow slot is read by the resumed call, and this class never writes it.
    */
   public kotlinx.coroutines.flow.MutableStateFlow savedFlow;

   public StateContinuation(ConferenceStore outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadConferences(this);
   }
}
