/*
 * Keeps the suspended state of nf.b_2.p, holding only label and the last result; invokeSuspend
 * sets the sign bit of label and re-enters p with null and itself.
 */
package pipeline.phase;

public final class ParseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;

   public ParseContinuation(kotlin.coroutines.Continuation $completion) {
      super($completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return nf.b_2.p(null, this);
   }
}
