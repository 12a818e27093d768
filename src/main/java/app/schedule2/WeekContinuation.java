/*
 * Saves the state of the static ScheduleViewModel.buildLeagueState: a team, a schedule week, a
 * schedule state, a String, an untyped value and a boolean. On resume it records the result, sets
 * the sign bit of label and calls buildLeagueState again with the view model and this
 * continuation.
 */
package app.schedule2;

import app.schedule.items.ScheduleState;

import com.selterex.domain.model.schedule.ScheduleWeek;
import com.selterex.domain.model.team.Team;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WeekContinuation extends ContinuationImpl {
  public int label;
  public boolean Z$0;
  public Team L$0;
  public ScheduleWeek L$1;
  public Object L$2;
  public ScheduleState L$3;
  public String L$4;
  public Object result;
  public final ScheduleViewModel this$0;

  public WeekContinuation(ScheduleViewModel scheduleViewModel, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = scheduleViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return ScheduleViewModel.buildLeagueState(this.this$0, false, null, null, this);
  }
}
