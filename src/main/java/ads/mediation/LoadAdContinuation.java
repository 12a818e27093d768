/*
 * Resume state for AdRenderer.loadAd. invokeSuspend stores the result, sets the sign bit of label
 * and calls loadAd again with this object, passing null, false and 0 for the other arguments.
 */
package ads.mediation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadAdContinuation extends ContinuationImpl {
   public final AdRenderer owner;
   public Object result;
   public int label;
   public int savedInt;

   public LoadAdContinuation(AdRenderer owner, ContinuationImpl prev) {
      super(prev);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return AdRenderer.loadAd(this.owner, null, false, null, 0, this);
   }
}
