/*
 * Keeps the suspended state of TeamScheduleViewModel.buildDayCell between resumptions: label, the
 * last result, and the team, game, date and games values that must survive a suspension. On
 * resume, invokeSuspend stores the result in this object, sets the sign bit of label and calls
 * buildDayCell again.
 */
package app.teamschedule;

import com.selterex.domain.model.game.Game;
import com.selterex.domain.model.team.Team;

import java.time.LocalDate;
import java.util.List;

public final class BuildDayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int label;
   public Team team;
   public Game game;
   public LocalDate date;
   public List games;
   public final TeamScheduleViewModel owner;

   public BuildDayContinuation(TeamScheduleViewModel $receiver, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
      super($completion);
      this.owner = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // Null and 0 are passed for the parameters, with this continuation as the last argument.
      return this.owner.buildDayCell(null, null, 0, null, this);
   }
}
