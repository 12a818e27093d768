/*
 * Holds the suspended state of ScheduleViewModel.buildGameItems between resumptions. The L$ fields
 * keep lists, maps, collections and iterators, the I$ fields keep integers, and label records
 * where execution resumes.
 */
package app.schedule2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildContinuation extends ContinuationImpl {
  public Collection L$8;
  public Iterator L$9;
  public List L$10;
  public List L$11;
  public Collection L$12;
  public Iterator L$13;
  public Collection L$14;
  public int I$0;
  public int I$1;
  public int I$2;
  public int I$3;
  public int I$4;
  public int I$5;
  public Object result;
  public int label;
  public List L$0;
  public List L$1;
  public List L$2;
  public List L$3;
  public Map L$4;
  public Map L$5;
  public List L$6;
  public Iterator L$7;
  public final ScheduleViewModel this$0;

  public BuildContinuation(ScheduleViewModel scheduleViewModel, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = scheduleViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit of label marks this continuation as resumed. buildGameItems is then
    // re-entered with this object, whose saved fields hold the state in place of the null
    // arguments.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.buildGameItems(null, null, this);
  }
}
