package app.data;

import sp.c_2;

/**
 * Holds the suspended state of DivisionRepository.saveDivisions.
 */
public final class ClearAllContinuation extends c_2 {
   public Object result;
   public final DivisionRepository this$0;
   public int label;

   public ClearAllContinuation(DivisionRepository outer, c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit marks a resume; saveDivisions then ignores the null argument.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.saveDivisions(null, this);
   }
}
