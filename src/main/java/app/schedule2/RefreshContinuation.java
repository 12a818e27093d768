/*
 * Holds the result and label while the static ScheduleViewModel.getRefreshDelay is suspended.
 * Resuming sets label's sign bit and re-enters that method with the view model and this
 * continuation.
 */
package app.schedule2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final ScheduleViewModel this$0;

  public RefreshContinuation(ScheduleViewModel scheduleViewModel, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = scheduleViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return ScheduleViewModel.getRefreshDelay(this.this$0, this);
  }
}
