/*
 * Carries the suspended state of AdController.checkFrequencyCap, and when resumed stores the
 * result and calls that method again with a null first argument and itself.
 */
package ads2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdSlotContinuation extends ContinuationImpl {
   public Object L$0;
   public int label;
   public final AdController this$0;

   public AdSlotContinuation(AdController controller, ContinuationImpl completion) {
      super(completion);
      this.this$0 = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.L$0 = result;
      // Only bit 31 of label is forced on; the lower bits keep their value.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.checkFrequencyCap(null, this);
      return outcome;
   }
}
