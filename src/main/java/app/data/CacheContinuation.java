/*
 * Resume frame for AlarmNotifier.scheduleAlarm: it records the value the coroutine resumes with
 * and re-enters that static method with the owning notifier, null and itself.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheContinuation extends ContinuationImpl {
   public Object result;
   public final AlarmNotifier this$0;
   public int label;

   public CacheContinuation(AlarmNotifier outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit marks a resume and leaves the stored step in the low bits intact; for
      // example, label 1 becomes -2147483647.
      this.label |= Integer.MIN_VALUE;
      return AlarmNotifier.scheduleAlarm(this.this$0, null, this);
   }
}
