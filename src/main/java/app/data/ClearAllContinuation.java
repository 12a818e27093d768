/*
 * Resume frame for DivisionRepository.saveDivisions: each resumption stores the outcome in result
 * and calls saveDivisions again with null and this object.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearAllContinuation extends ContinuationImpl {
   public Object result;
   public final DivisionRepository this$0;
   public int label;

   public ClearAllContinuation(DivisionRepository outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit flags a resume, and the low bits still hold the step the method suspended at.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.saveDivisions(null, this);
   }
}
