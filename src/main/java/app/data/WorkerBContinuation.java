/*
 * Continuation for TemplateEventCollector.emit: on resume it records the outcome and re-enters
 * emit with null and itself.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import unnamed.TemplateEventCollector;

public final class WorkerBContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final TemplateEventCollector this$0;

   /**
    * It takes a plain Continuation as completion, so any caller frame can be the one resumed when
    * emit finishes.
    */
   public WorkerBContinuation(TemplateEventCollector outer, Continuation completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
