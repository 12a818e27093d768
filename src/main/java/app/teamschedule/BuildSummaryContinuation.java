/*
 * Keeps the suspended state of the static ScheduleUi.buildGameSummary, so unlike the view-model
 * continuations it has no owner field and only the outer completion is passed to the base class.
 */
package app.teamschedule;

import com.selterex.domain.model.game.Game;
import com.selterex.domain.model.schedule.ScheduleWeek;

import app.settings2.t0_2;

public final class BuildSummaryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public ScheduleWeek week;
   public Game game;
   public hm.k team;
   public ek.d_2 weekLoader;
   public e3.d_2 startDate;
   public Object cacheKey;
   public int scheduleIndex;
   public boolean hasNextWeek;
   public e3.d_2 endDate;
   public t0_2 repository;

   public BuildSummaryContinuation(kotlin.coroutines.Continuation $completion) {
      super($completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // Null, 0 and false stand in for the parameters, with this continuation as the last
      // argument, after the sign bit of label is set.
      return ScheduleUi.buildGameSummary(null, 0, false, null, null, null, this);
   }
}
