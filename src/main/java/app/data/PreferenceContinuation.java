/*
 * Continuation for LegendsRepository.fetchLegend: on resume it re-enters that method with 0, null
 * and itself and returns whatever comes back, including the suspended marker.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreferenceContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final LegendsRepository this$0;
   /**
    * This String is kept for the resumed call and is not assigned in this class.
    */
   public String savedString;

   public PreferenceContinuation(LegendsRepository outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.fetchLegend(0, null, this);
      return outcome;
   }
}
