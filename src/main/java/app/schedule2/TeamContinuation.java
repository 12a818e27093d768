/*
 * Holds the state of the static ScheduleViewModel.buildTeamState across suspensions: a team, a
 * date, a schedule state, a String, an untyped value and a boolean. Resuming stores the result,
 * sets label's sign bit and calls buildTeamState with the view model and this continuation.
 */
package app.schedule2;

import app.schedule.items.ScheduleState;

import com.selterex.domain.model.team.Team;

import java.time.LocalDate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TeamContinuation extends ContinuationImpl {
  public int label;
  public boolean Z$0;
  public Team L$0;
  public LocalDate L$1;
  public Object L$2;
  public ScheduleState L$3;
  public String L$4;
  public Object result;
  public final ScheduleViewModel this$0;

  public TeamContinuation(ScheduleViewModel scheduleViewModel, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = scheduleViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return ScheduleViewModel.buildTeamState(this.this$0, false, null, this);
  }
}
