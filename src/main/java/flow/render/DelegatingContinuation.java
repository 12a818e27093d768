package flow.render;

/**
 * Reports its own context but forwards every resume to delegate.
 */
public final class DelegatingContinuation implements qp.d_2, sp.d_2 {
   public final qp.d_2 delegate;
   public final qp.i_2 context;

   public DelegatingContinuation(qp.d_2 delegate, qp.i_2 context) {
      this.delegate = delegate;
      this.context = context;
   }

   @Override
   public final qp.i_2 getContext() {
      return this.context;
   }

   @Override
   public final void resumeWith(Object result) {
      this.delegate.resumeWith(result);
   }

   /**
    * Exposes delegate as the caller frame only when it is an sp.d_2; otherwise null.
    */
   @Override
   public final sp.d_2 getCallerFrame() {
      return this.delegate instanceof sp.d_2 ? (sp.d_2)this.delegate : null;
   }
}
