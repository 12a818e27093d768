/*
 * Resume frame for the static TeamWeekRepository.refreshCollege, which receives the repository
 * explicitly: each resumption stores the outcome and re-enters with this$0 and this object.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryAContinuation extends ContinuationImpl {
   /**
    * This MutableStateFlow slot is for the resumed call and is never written here.
    */
   public kotlinx.coroutines.flow.MutableStateFlow savedFlow;
   public Object result;
   public int label;
   public final TeamWeekRepository this$0;

   public RepositoryAContinuation(TeamWeekRepository outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return TeamWeekRepository.refreshCollege(this.this$0, this);
   }
}
