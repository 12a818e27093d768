/*
 * Resume frame for AlarmNotifier.fetchPushToken: it stores the resumed value in result, flags
 * label and calls fetchPushToken with itself again.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeyContinuation extends ContinuationImpl {
   public Object result;
   public final AlarmNotifier this$0;
   public int label;
   /**
    * This String slot is for the suspended call and stays null until assigned elsewhere, because
    * this class never sets it.
    */
   public String savedString;

   public KeyContinuation(AlarmNotifier outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchPushToken(this);
   }
}
