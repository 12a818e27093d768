/*
 * Keeps the suspended state of TeamScheduleViewModel.buildMonthItems between resumptions. The
 * fields hold the team, games, start and end dates, a pending list, the week start, games grouped
 * by day, today, a loop index, a game-count list and a running total.
 */
package app.teamschedule;

import com.selterex.domain.model.team.Team;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public final class BuildMonthsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public Team team;
   public List games;
   public LocalDate startDate;
   public LocalDate endDate;
   public List pending;
   public LocalDate weekStart;
   public Map gamesByDay;
   public LocalDate today;
   public int index;
   public List gameCount;
   public int total;
   public final TeamScheduleViewModel owner;

   public BuildMonthsContinuation(TeamScheduleViewModel $receiver, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
      super($completion);
      this.owner = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The result is stored and the sign bit of label set before buildMonthItems is re-entered
      // with two nulls and this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.buildMonthItems(null, null, this);
   }
}
