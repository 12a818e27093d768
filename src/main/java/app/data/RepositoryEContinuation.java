/*
 * Resume frame for the static TeamWeekRepository.refreshTeams: it saves the resumed outcome, flags
 * label and re-enters with the owning repository and itself.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryEContinuation extends ContinuationImpl {
   public Object result;
   public final TeamWeekRepository this$0;
   /**
    * This MutableStateFlow slot is for the resumed call and is not assigned in this class.
    */
   public kotlinx.coroutines.flow.MutableStateFlow savedFlow;
   public int label;

   public RepositoryEContinuation(TeamWeekRepository outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return TeamWeekRepository.refreshTeams(this.this$0, this);
   }
}
