/*
 * Saves only the result and label for ScheduleViewModel.hasGameStartingSoon. Resuming sets label's
 * sign bit and calls that method again with this instance.
 */
package app.schedule2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final ScheduleViewModel this$0;

  public LoadContinuation(ScheduleViewModel scheduleViewModel, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = scheduleViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.hasGameStartingSoon(this);
  }
}
