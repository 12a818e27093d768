/*
 * Resumption state for ThemeSettingsCollector.emit: it records the result, raises the sign bit of
 * label and calls emit again with null and itself.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationB1 extends ContinuationImpl {
   public Object result;
   public int label;
   public final ThemeSettingsCollector owner;

   public SyncContinuationB1(ThemeSettingsCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is added; label 1 becomes 0x80000001 and its low bits stay as they were.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
