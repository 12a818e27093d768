/*
 * Keeps the suspended state of m0.v_2.a, holding label, the last result, a renderer reference and
 * an sq.l_2 channel across suspensions.
 */
package flow.render;

public final class RenderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public m0.v_2 renderer;
   public sq.l_2 channel;
   public final m0.v_2 host;

   public RenderContinuation(m0.v_2 $receiver, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.host = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // The sign bit of label is set before a is re-entered with null and this continuation.
      return this.host.a(null, this);
   }
}
