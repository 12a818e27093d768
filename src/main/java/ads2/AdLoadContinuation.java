/*
 * Saves the resumed value and returns control to AdInventory.wasShownRecently, passing itself as
 * that method's only argument.
 */
package ads2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdLoadContinuation extends ContinuationImpl {
   public Object L$0;
   public int label;
   public final AdInventory this$0;

   public AdLoadContinuation(AdInventory inventory, ContinuationImpl completion) {
      super(completion);
      this.this$0 = inventory;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.L$0 = result;
      this.label |= Integer.MIN_VALUE;
      // The saved state travels inside this object, so the method needs no other input to
      // continue.
      Object outcome = this.this$0.wasShownRecently(this);
      return outcome;
   }
}
