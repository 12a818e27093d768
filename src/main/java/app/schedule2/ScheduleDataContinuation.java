/*
 * Saves one list and the label for ScheduleViewModel.addLiveError between suspensions.
 * invokeSuspend stores the result, marks label with its sign bit and calls addLiveError again with
 * this continuation.
 */
package app.schedule2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScheduleDataContinuation extends ContinuationImpl {
  public List L$0;
  public Object result;
  public int label;
  public final ScheduleViewModel this$0;

  public ScheduleDataContinuation(ScheduleViewModel scheduleViewModel, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = scheduleViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.addLiveError(null, this);
  }
}
