/*
 * Continuation for GameRepository.fetchGameDetails: on resume it re-enters that method with 0,
 * null and itself, and wraps any finished value before handing it back.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
   public Object result;
   public final GameRepository this$0;
   public int label;

   public FetchContinuation(GameRepository outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.fetchGameDetails(0, null, this);
      // The COROUTINE_SUSPENDED marker passes through untouched so the caller keeps waiting, and
      // any other value is wrapped in a new lp.n_2.
      return outcome == rp.a.COROUTINE_SUSPENDED ? outcome : new lp.n_2(outcome);
   }
}
