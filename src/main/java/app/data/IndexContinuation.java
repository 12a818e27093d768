package app.data;

import sp.c_2;

/**
 * Holds the suspended state of ConferenceStore.findConference.
 */
public final class IndexContinuation extends c_2 {
   public Object result;
   public final ConferenceStore this$0;
   public int index;
   public int label;

   public IndexContinuation(ConferenceStore outer, c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // The sign bit marks a resume; the 0 argument is ignored then.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.findConference(0, this);
   }
}
