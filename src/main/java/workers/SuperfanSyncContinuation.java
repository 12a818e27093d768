/*
 * Suspension state for SuperfanWidgetWorker.getFirstGlanceId. invokeSuspend stores the resume
 * value, flags the label and calls that method again with this object.
 */
package workers;

import com.selterex.app.worker.SuperfanWidgetWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuperfanSyncContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SuperfanWidgetWorker worker;

   public SuperfanSyncContinuation(SuperfanWidgetWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.worker.getFirstGlanceId(this);
   }
}
