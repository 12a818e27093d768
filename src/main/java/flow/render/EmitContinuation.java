/*
 * Keeps the suspended state of RenderCollector.b: the resumed value and label, with the collector
 * as the receiver.
 */
package flow.render;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object value;
   public int label;
   public final RenderCollector host;

   public EmitContinuation(RenderCollector $receiver, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.host = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.value = $result;
      this.label |= Integer.MIN_VALUE;
      // The sign bit of label is set before b is called again with null and this continuation.
      return this.host.b(null, this);
   }
}
