/*
 * Stores six lists and the label for ScheduleViewModel.buildTodayItems while it is suspended.
 * invokeSuspend saves the result, sets label's sign bit to mark the resumption and calls
 * buildTodayItems again with this instance.
 */
package app.schedule2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SectionContinuation extends ContinuationImpl {
  public int label;
  public List L$0;
  public List L$1;
  public List L$2;
  public List L$3;
  public List L$4;
  public List L$5;
  public Object result;
  public final ScheduleViewModel this$0;

  public SectionContinuation(ScheduleViewModel scheduleViewModel, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = scheduleViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.buildTodayItems(null, this);
  }
}
