package pipeline.phase;

import app.store.s_2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Carries channel across a suspension; resuming calls store.k with this frame.
 */
public final class ChannelContinuation extends sp.c_2 {
   public Object result;
   public int label;
   public CoroutineScope channel;
   public final s_2 store;

   public ChannelContinuation(s_2 $receiver, sp.c_2 $completion) {
      super($completion);
      this.store = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.store.k(this);
   }
}
