/*
 * Continuation for the static TeamWeekRepository.refreshNfl: on resume it records the outcome and
 * calls refreshNfl with the owning repository and itself.
 */
package app.data;

import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryCContinuation extends ContinuationImpl {
   public Object result;
   public final TeamWeekRepository this$0;
   /**
    * This Set slot is for the resumed call to read, and this class never sets it.
    */
   public Set savedSet;
   public int label;

   public RepositoryCContinuation(TeamWeekRepository outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return TeamWeekRepository.refreshNfl(this.this$0, this);
   }
}
