/*
 * Keeps the suspended state of s_2.h: label and the last result, with the s_2 instance as the
 * receiver.
 */
package pipeline.phase;

import app.store.s_2;

public final class StreamContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public final s_2 source;

   public StreamContinuation(s_2 $receiver, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
      super($completion);
      this.source = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // The sign bit of label is set before h is re-entered with null and this continuation.
      return this.source.h(null, this);
   }
}
