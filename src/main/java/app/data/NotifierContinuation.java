package app.data;

import sp.c_2;

/**
 * Holds the suspended state of AdController.dismiss.
 */
public final class NotifierContinuation extends c_2 {
   public Object result;
   public final AdController this$0;
   public int label;

   public NotifierContinuation(AdController outer, c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit tells dismiss to resume from the saved label.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.dismiss(this);
   }
}
