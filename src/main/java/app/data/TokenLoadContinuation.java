/*
 * Continuation for PushTokenRepository.registerToken: the resumed outcome lands in result, and
 * registerToken is called again with this object.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenLoadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final PushTokenRepository this$0;

   public TokenLoadContinuation(PushTokenRepository outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit marks re-entry and keeps the stored step in the low bits.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.registerToken(this);
   }
}
