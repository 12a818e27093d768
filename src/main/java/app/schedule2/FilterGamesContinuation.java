/*
 * Keeps the locals of ScheduleViewModel.sortGames while it is suspended: a list, a String,
 * collections, an iterator for a loop in progress, two ints and a boolean. invokeSuspend records
 * the result, marks label with its sign bit and calls sortGames again with this continuation.
 */
package app.schedule2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterGamesContinuation extends ContinuationImpl {
  public int I$0;
  public int I$1;
  public Object result;
  public int label;
  public List L$0;
  public String L$1;
  public Collection L$2;
  public Object L$3;
  public Iterator L$4;
  public Collection L$5;
  public Collection L$6;
  public boolean Z$0;
  public final ScheduleViewModel this$0;

  public FilterGamesContinuation(ScheduleViewModel scheduleViewModel, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = scheduleViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.sortGames(null, false, null, this);
  }
}
