/*
 * Keeps the suspended state of m0.v_2.b, holding the resumed value, label, a renderer reference
 * and the current element across suspensions.
 */
package flow.render;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object value;
   public int label;
   public m0.v_2 renderer;
   public Object element;
   public final m0.v_2 host;

   public CollectContinuation(m0.v_2 $receiver, kotlin.coroutines.Continuation $completion) {
      super($completion);
      this.host = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.value = $result;
      this.label |= Integer.MIN_VALUE;
      // The sign bit of label is set first; b is then re-entered with null and this continuation.
      return this.host.b(null, this);
   }
}
