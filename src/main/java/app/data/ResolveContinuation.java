/*
 * Continuation for LeagueFetcher.fetchLeague: on resume it re-enters the method with null and
 * itself, and wraps a completed value in lp.n_2.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final LeagueFetcher this$0;

   public ResolveContinuation(LeagueFetcher outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.fetchLeague(null, this);
      // The suspended marker is compared by identity and returned unwrapped so the caller keeps
      // waiting.
      return outcome == rp.a.COROUTINE_SUSPENDED ? outcome : new lp.n_2(outcome);
   }
}
