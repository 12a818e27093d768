/*
 * Suspension state for SelteRexAnalyticsWorker.doWork. invokeSuspend records the resume value,
 * marks the label and re-enters doWork with this object.
 */
package workers;

import com.selterex.app.worker.SelteRexAnalyticsWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import tracking.PendingEvents;

public final class AnalyticsWorkerContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SelteRexAnalyticsWorker worker;
   /**
    * The pending events and the event name are kept here across a suspension so doWork can
    * continue with them after resuming.
    */
   public PendingEvents pending;
   public String eventName;

   public AnalyticsWorkerContinuation(SelteRexAnalyticsWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
