/*
 * Holds the suspended state of InterstitialAdManager.checkShowInterstitial between resumptions and
 * calls that method again, passing itself, each time it is resumed.
 */
package ads2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdConfigContinuation extends ContinuationImpl {
   public Object L$0;
   public int label;
   public final InterstitialAdManager this$0;

   public AdConfigContinuation(InterstitialAdManager manager, ContinuationImpl completion) {
      super(completion);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.L$0 = result;
      // Sets the sign bit of label and leaves its low bits unchanged before handing this object
      // back.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.this$0.checkShowInterstitial(this);
      return outcome;
   }
}
