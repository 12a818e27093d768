/*
 * Suspension state for SuperfanWidgetWorker.updateWidget, which invokeSuspend re-enters with this
 * continuation.
 */
package workers;

import com.selterex.app.worker.SuperfanWidgetWorker;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuperfanListContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   /**
    * The items list built before a suspension is held here so updateWidget can use it once
    * resumed.
    */
   public List items;
   public final SuperfanWidgetWorker worker;

   public SuperfanListContinuation(SuperfanWidgetWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return this.worker.updateWidget(this);
   }
}
