/*
 * Resume frame for the static GameRepository.refreshLeagues: each time the coroutine resumes, it
 * is called again with the owning repository, null and this continuation.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final GameRepository this$0;

   public StoreContinuation(GameRepository outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit marks a resume, and the low bits still hold the step.
      this.label |= Integer.MIN_VALUE;
      return GameRepository.refreshLeagues(this.this$0, null, this);
   }
}
