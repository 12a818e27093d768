/*
 * Keeps the suspended state of RecapViewModel.loadRecap, a SharedState and the last result, and
 * when resumed calls that static method with its RecapViewModel, null and itself.
 */
package app.recap.model;

import app.coroutines2.SharedState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScoreContinuation extends ContinuationImpl {
   public SharedState L$0;
   public Object result;
   public int label;
   public final RecapViewModel this$0;

   public ScoreContinuation(RecapViewModel viewModel, Continuation completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The owner is passed explicitly because loadRecap is called as a static method.
      Object outcome = RecapViewModel.loadRecap(this.this$0, null, this);
      return outcome;
   }
}
