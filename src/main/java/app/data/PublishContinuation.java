package app.data;

import sp.c_2;

/**
 * Holds the suspended state of DivisionRepository.refresh.
 */
public final class PublishContinuation extends c_2 {
   public Object result;
   public final DivisionRepository this$0;
   public int label;

   public PublishContinuation(DivisionRepository outer, c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit tells refresh to resume from the saved label.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.refresh(this);
   }
}
