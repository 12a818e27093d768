/*
 * Continuation for GameRepository.loadLeagues: on resume it calls loadLeagues again and wraps a
 * completed value in lp.n_2.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
   public Object result;
   public final GameRepository this$0;
   public int label;

   public RefreshContinuation(GameRepository outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.loadLeagues(this);
      // Only a return that is not suspended gets wrapped, so the COROUTINE_SUSPENDED marker still
      // reaches the caller as the same object.
      return outcome == rp.a.COROUTINE_SUSPENDED ? outcome : new lp.n_2(outcome);
   }
}
