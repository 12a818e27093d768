/*
 * Continuation for PushTokenRepository.currentToken: on resume it re-enters that method and
 * converts a finished String result into a PushToken, or returns null when the result is null.
 */
package app.data;

import com.selterex.domain.model.push.PushToken;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PushTokenContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final PushTokenRepository this$0;

   public PushTokenContinuation(PushTokenRepository outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.currentToken(this);
      // COROUTINE_SUSPENDED must be returned as-is so the caller keeps waiting, and it must never
      // be cast to String.
      if (outcome == rp.a.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         String token = (String)outcome;
         // A null token stays null instead of being boxed.
         return token != null ? PushToken.box_impl(token) : null;
      }
   }
}
