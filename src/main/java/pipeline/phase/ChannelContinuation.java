/*
 * Keeps the suspended state of s_2.k, which takes only this continuation. Label, the last result
 * and a CoroutineScope survive between suspensions.
 */
package pipeline.phase;

import app.store.s_2;

import kotlinx.coroutines.CoroutineScope;

public final class ChannelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public CoroutineScope channel;
   public final s_2 store;

   public ChannelContinuation(s_2 $receiver, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
      super($completion);
      this.store = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // The sign bit of label is set before k is re-entered.
      return this.store.k(this);
   }
}
