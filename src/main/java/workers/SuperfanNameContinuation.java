/*
 * Suspension state for SuperfanWidgetWorker.buildWidgetTitle, which invokeSuspend re-enters with
 * this object.
 */
package workers;

import com.selterex.app.worker.SuperfanWidgetWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuperfanNameContinuation extends ContinuationImpl {
   /**
    * Keeps the name produced before a suspension so buildWidgetTitle can finish with it.
    */
   public String name;
   public Object result;
   public int label;
   public final SuperfanWidgetWorker worker;

   public SuperfanNameContinuation(SuperfanWidgetWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.worker.buildWidgetTitle(this);
   }
}
