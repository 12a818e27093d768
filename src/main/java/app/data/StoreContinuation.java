package app.data;

import sp.c_2;

/**
 * Holds the suspended state of GameRepository.refreshLeagues.
 */
public final class StoreContinuation extends c_2 {
   public Object result;
   public int label;
   public final GameRepository this$0;

   public StoreContinuation(GameRepository outer, c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit marks a resume, so the null argument is not used.
      this.label |= Integer.MIN_VALUE;
      return GameRepository.refreshLeagues(this.this$0, null, this);
   }
}
