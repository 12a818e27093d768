/*
 * Resume frame for DivisionRepository.ensureLoaded: on each resumption it stores the outcome and
 * calls ensureLoaded again with itself.
 */
package app.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
   public Object result;
   public final DivisionRepository this$0;
   public int label;
   /**
    * Holds a MutableStateFlow for the resumed call to read, since nothing in this class assigns
    * it.
    */
   public kotlinx.coroutines.flow.MutableStateFlow savedFlow;

   public FlowContinuation(DivisionRepository outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.ensureLoaded(this);
   }
}
