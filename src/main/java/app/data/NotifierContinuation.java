/*
 * Resume frame for AdController.dismiss: the outcome is kept in result and dismiss is called again
 * with this continuation.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotifierContinuation extends ContinuationImpl {
   public Object result;
   public final AdController this$0;
   public int label;

   public NotifierContinuation(AdController outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // After this OR, label is negative whatever step it held; for example, step 2 becomes
      // -2147483646.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.dismiss(this);
   }
}
