/*
 * Resume frame for DivisionRepository.refresh: it stores the resumed outcome, marks label and
 * calls refresh with this object.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PublishContinuation extends ContinuationImpl {
   public Object result;
   public final DivisionRepository this$0;
   public int label;

   public PublishContinuation(DivisionRepository outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit tells a resume apart from a fresh call, while the low bits keep the step.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.refresh(this);
   }
}
