package flow.render;

/**
 * Shared singleton whose resumeWith drops every result, success or failure.
 */
public final class EmptyContinuation implements qp.d_2 {
   public static final EmptyContinuation INSTANCE = new EmptyContinuation();

   @Override
   public final qp.i_2 getContext() {
      return qp.j_2.a;
   }

   @Override
   public final void resumeWith(Object result) {
   }
}
