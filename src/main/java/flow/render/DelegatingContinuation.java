/*
 * Pairs a delegate continuation with a replacement context: resumeWith passes every result to
 * delegate, while getContext returns the context given at construction.
 */
package flow.render;

public final class DelegatingContinuation implements kotlin.coroutines.Continuation, sp.d_2 {
   public final kotlin.coroutines.Continuation delegate;
   public final kotlin.coroutines.CoroutineContext context;

   public DelegatingContinuation(kotlin.coroutines.Continuation delegate, kotlin.coroutines.CoroutineContext context) {
      this.delegate = delegate;
      this.context = context;
   }

   @Override
   public final kotlin.coroutines.CoroutineContext getContext() {
      return this.context;
   }

   @Override
   public final void resumeWith(Object result) {
      this.delegate.resumeWith(result);
   }

   @Override
   public final sp.d_2 getCallerFrame() {
      // The frame is the delegate itself when it is an sp.d_2; otherwise it is null.
      return this.delegate instanceof sp.d_2 ? (sp.d_2)this.delegate : null;
   }
}
