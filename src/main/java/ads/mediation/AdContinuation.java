/*
 * Holds the resume state for AdRenderer.awaitReady as a Kotlin continuation: the latest result, a
 * label, and the AdRenderer to call back into.
 */
package ads.mediation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdContinuation extends ContinuationImpl {
   public final AdRenderer owner;
   public Object result;
   public int label;

   public AdContinuation(AdRenderer owner, ContinuationImpl prev) {
      super(prev);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Sets the sign bit while keeping the low bits of label, then re-enters awaitReady with this
      // same object.
      this.label |= Integer.MIN_VALUE;
      return this.owner.awaitReady(this);
   }
}
