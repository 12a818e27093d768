/*
 * Shared continuation with an empty context whose resumeWith discards every result, whether
 * success or failure.
 */
package flow.render;

public final class EmptyContinuation implements kotlin.coroutines.Continuation {
   public static final EmptyContinuation INSTANCE = new EmptyContinuation();

   @Override
   public final kotlin.coroutines.CoroutineContext getContext() {
      return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
   }

   @Override
   public final void resumeWith(Object result) {
   }
}
