package workers;

import com.selterex.app.worker.SuperfanWidgetWorker;

import sp.c_2;

/**
 * Suspended-call state for getFirstGlanceId, holding only the resume result and label.
 */
public final class SuperfanSyncContinuation extends c_2 {
   public Object result;
   public int label;
   public final SuperfanWidgetWorker worker;

   public SuperfanSyncContinuation(SuperfanWidgetWorker worker, c_2 completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sign bit flags resumption so getFirstGlanceId reuses this frame.
      this.label |= Integer.MIN_VALUE;
      return this.worker.getFirstGlanceId(this);
   }
}
