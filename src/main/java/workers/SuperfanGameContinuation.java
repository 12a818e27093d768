/*
 * Suspension state for SuperfanWidgetWorker.buildGameItem. It keeps that method's locals so
 * invokeSuspend can re-enter it with this object.
 */
package workers;

import com.selterex.app.worker.SuperfanWidgetWorker;
import com.selterex.domain.model.game.Game;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.widget.WidgetTeam;

public final class SuperfanGameContinuation extends ContinuationImpl {
   public boolean started;
   public boolean finished;
   public Object result;
   public int label;
   /**
    * The two teams, the name, the game, the count and the three flags are all kept here across
    * suspensions of buildGameItem.
    */
   public WidgetTeam second;
   public WidgetTeam first;
   public String name;
   public Game game;
   public final SuperfanWidgetWorker worker;
   public int count;
   public boolean active;

   public SuperfanGameContinuation(SuperfanWidgetWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // Passes null and false as arguments; the values saved before suspending are in the fields
      // above.
      return this.worker.buildGameItem(null, false, this);
   }
}
