/*
 * Resume frame for the static AlarmNotifier.sendAlarms, which takes the notifier explicitly: each
 * resumption stores the outcome and re-enters with this$0, null and itself.
 */
package app.data;

import api.AccountApi;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
   public Object result;
   public final AlarmNotifier this$0;
   /**
    * savedMap, accountApi and savedString are slots for the resumed call, and none of them is
    * assigned in this class.
    */
   public Map savedMap;
   public int label;
   public AccountApi accountApi;
   public String savedString;

   public TokenContinuation(AlarmNotifier outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return AlarmNotifier.sendAlarms(this.this$0, null, this);
   }
}
