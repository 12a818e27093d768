/*
 * Suspension state for SuperfanWidgetWorker.hasWidgets. invokeSuspend stores the resume value,
 * flags the label and calls hasWidgets again with this continuation.
 */
package workers;

import com.selterex.app.worker.SuperfanWidgetWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuperfanPublishContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SuperfanWidgetWorker worker;

   public SuperfanPublishContinuation(SuperfanWidgetWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.worker.hasWidgets(this);
   }
}
