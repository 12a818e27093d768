package flow.render;

import kotlin.jvm.functions.Function2;

/**
 * Every lookup, merge and fold goes to left, so this context answers exactly as left does.
 */
public final class CombinedContext implements qp.i_2 {
   public final qp.i_2 left;
   public final Throwable error;

   public CombinedContext(Throwable error, qp.i_2 left) {
      this.left = left;
      this.error = error;
   }

   @Override
   public final qp.i_2 W(qp.h_2 key) {
      return left.W(key);
   }

   @Override
   public final qp.i_2 B(qp.i_2 context) {
      return left.B(context);
   }

   @Override
   public final qp.g_2 O(qp.h_2 key) {
      return left.O(key);
   }

   @Override
   public final Object R(Object initial, Function2 operation) {
      return left.R(initial, operation);
   }
}
