/*
 * Resumption state for LoaderHost.emit: it saves the result, raises the sign bit of label and
 * calls emit again with null and itself.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuationF extends ContinuationImpl {
   public Object result;
   public int label;
   public final LoaderHost owner;

   public SyncContinuationF(LoaderHost owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE keeps the low bits, so label 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
