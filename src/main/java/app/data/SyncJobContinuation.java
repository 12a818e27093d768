/*
 * One class serves two lambda bodies, chosen by variant. invoke builds a fresh copy through create
 * and runs its invokeSuspend at once with kotlin.Unit. Both variants pass the outcome to z3.d_2.T
 * and finish with null.
 */
package app.data;

import app.functions.l_2;
import kotlin.coroutines.Continuation;
import sp.i_2;

public final class SyncJobContinuation extends i_2 implements l_2 {
   /**
    * Selects the case: 0 takes the first branch, and any other value falls to the default branch.
    */
   public final int variant;

   public SyncJobContinuation(int arity, int variant, Continuation completion) {
      super(arity, completion);
      this.variant = variant;
   }

   @Override
   public final Continuation create(Continuation completion) {
      // A copy keeps its variant only when it is 0 or 1, so any other value becomes 1 in the copy.
      switch (this.variant) {
         case 0:
            return (new SyncJobContinuation(1, 0, completion));
         default:
            return (new SyncJobContinuation(1, 1, completion));
      }
   }

   @Override
   public final Object invoke(Object completion) {
      switch (this.variant) {
         case 0:
            ((SyncJobContinuation)this.create((Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            break;
         default:
            ((SyncJobContinuation)this.create((Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
            break;
      }
      // The result is null whichever variant ran.
      return null;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      rp.a suspended = rp.a.COROUTINE_SUSPENDED;
      switch (this.variant) {
         case 0:
            z3.d_2.T(outcome);
            return null;
         default:
            z3.d_2.T(outcome);
            return null;
      }
   }
}
