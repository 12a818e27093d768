/*
 * Continuation for DivisionRepository.findDivision: it saves the resumed outcome and re-enters
 * findDivision with 0 and itself.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
   public Object result;
   public final DivisionRepository this$0;
   /**
    * This int slot is for the resumed call to read, and this class never assigns it.
    */
   public int index;
   public int label;

   public ReloadContinuation(DivisionRepository outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.findDivision(0, this);
   }
}
