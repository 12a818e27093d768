/*
 * Suspension state for SuperfanWidgetWorker.updateGlanceWidget. It keeps the session, the widget
 * settings and an index across suspensions.
 */
package workers;

import com.selterex.app.worker.SuperfanWidgetWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.widget.WidgetState;

public final class SuperfanSettingsContinuation extends ContinuationImpl {
   public Object result;
   /**
    * The step is kept in state rather than label, and its top bit marks a resume.
    */
   public int state;
   public g5.c_2 session;
   public WidgetState settings;
   public int index;
   public final SuperfanWidgetWorker worker;

   public SuperfanSettingsContinuation(SuperfanWidgetWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      // Passes null as the first argument; the resumed method relies on the session and settings
      // saved in the fields.
      return this.worker.updateGlanceWidget(null, this);
   }
}
