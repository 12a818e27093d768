/*
 * Keeps the suspended state of AdController.showNextAd, which is a boolean, an AdSlot and the last
 * result, and re-enters that method with false and itself when resumed.
 */
package ads2;

import com.selterex.domain.model.ads.AdSlot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdSlotLoadContinuation extends ContinuationImpl {
   public boolean Z$0;
   public AdSlot L$0;
   public Object result;
   public int label;
   public final AdController this$0;

   public AdSlotLoadContinuation(AdController controller, ContinuationImpl completion) {
      super(completion);
      this.this$0 = controller;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with MIN_VALUE turns a label of 1 into 0x80000001, and the 1 can still be read back by
      // masking off the top bit.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.showNextAd(false, this);
      return outcome;
   }
}
