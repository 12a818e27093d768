/*
 * On resume it stores the outcome and re-enters fetchPlayerDetails with null for both leading
 * arguments. It wraps a finished value in lp.n_2 and passes COROUTINE_SUSPENDED through unchanged.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of StatLeaderFetcher.fetchPlayerDetails.
 */
public final class RepositoryDContinuation extends ContinuationImpl {
   public Object result;
   public final StatLeaderFetcher this$0;
   public int label;

   public RepositoryDContinuation(StatLeaderFetcher outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit flags re-entry, and the saved step stays in the low bits.
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.fetchPlayerDetails(null, null, this);
      return outcome == rp.a.COROUTINE_SUSPENDED ? outcome : new lp.n_2(outcome);
   }
}
