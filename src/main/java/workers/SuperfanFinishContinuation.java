/*
 * Suspension state for SuperfanWidgetWorker.getStatusText. The game and index it needs after a
 * suspension are saved in the fields.
 */
package workers;

import com.selterex.app.worker.SuperfanWidgetWorker;
import com.selterex.domain.model.game.Game;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuperfanFinishContinuation extends ContinuationImpl {
   public Object result;
   /**
    * This class keeps its step in state rather than label; the top bit is set on every resume.
    */
   public int state;
   public Game game;
   public int index;
   public final SuperfanWidgetWorker worker;

   public SuperfanFinishContinuation(SuperfanWidgetWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.state |= Integer.MIN_VALUE;
      // Passes null for the game, so any game needed after resuming has to come from the game
      // field saved here.
      return this.worker.getStatusText((Game)null, this);
   }
}
