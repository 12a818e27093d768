/*
 * Continuation for PushTokenRepository.updateToken: on resume it records the outcome and re-enters
 * updateToken with null and itself.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringLoadContinuation extends ContinuationImpl {
   public Object result;
   public final PushTokenRepository this$0;
   public int label;
   /**
    * This String slot is for the resumed call and is left null by this class.
    */
   public String savedString;

   public StringLoadContinuation(PushTokenRepository outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.updateToken(null, this);
   }
}
