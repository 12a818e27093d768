package workers;

import com.selterex.app.worker.SuperfanWidgetWorker;

import sp.c_2;

/**
 * Suspended-call state for hasWidgets, holding only the resume result and label.
 */
public final class SuperfanPublishContinuation extends c_2 {
   public Object result;
   public int label;
   public final SuperfanWidgetWorker worker;

   public SuperfanPublishContinuation(SuperfanWidgetWorker worker, c_2 completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sign bit flags resumption so hasWidgets reuses this frame.
      this.label |= Integer.MIN_VALUE;
      return this.worker.hasWidgets(this);
   }
}
