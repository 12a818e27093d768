/*
 * Keeps the suspended state of nf.b_2.q, holding a CharsetDecoder together with label and the last
 * result across suspensions.
 */
package pipeline.phase;

import java.nio.charset.CharsetDecoder;

public final class DecodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public CharsetDecoder decoder;

   public DecodeContinuation(kotlin.coroutines.Continuation $completion) {
      super($completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // q is re-entered with two nulls and this continuation after the sign bit of label is set.
      return nf.b_2.q(null, null, this);
   }
}
