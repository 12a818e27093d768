/*
 * CoroutineContext that carries a Throwable beside a wrapped context. Each of its four context
 * operations, W, B, O and R, forwards unchanged to left.
 */
package flow.render;

import kotlin.jvm.functions.Function2;

public final class CombinedContext implements kotlin.coroutines.CoroutineContext {
   public final kotlin.coroutines.CoroutineContext left;
   /**
    * None of the context methods reads this field, so it can be reached only through the field
    * itself.
    */
   public final Throwable error;

   public CombinedContext(Throwable error, kotlin.coroutines.CoroutineContext left) {
      this.left = left;
      this.error = error;
   }

   @Override
   public final kotlin.coroutines.CoroutineContext W(kotlin.coroutines.CoroutineContext.Key key) {
      return left.W(key);
   }

   @Override
   public final kotlin.coroutines.CoroutineContext B(kotlin.coroutines.CoroutineContext context) {
      return left.B(context);
   }

   @Override
   public final kotlin.coroutines.CoroutineContext.Element O(kotlin.coroutines.CoroutineContext.Key key) {
      return left.O(key);
   }

   @Override
   public final Object R(Object initial, Function2 operation) {
      return left.R(initial, operation);
   }
}
