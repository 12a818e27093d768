/*
 * Holds the suspended state of StandingsViewModel.mapTabs while it walks a list. It keeps two
 * lists, an iterator, a string, a further list and two int counters, so the walk can continue
 * after each suspension.
 */
package standings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

public final class StandingsRefreshContinuation extends ContinuationImpl {
    public int label;
    public List L$0;
    public List L$1;
    public Iterator L$2;
    public String L$3;
    public List L$4;
    public int I$0;
    public int I$1;
    public Object result;
    public final StandingsViewModel this$0;

    public StandingsRefreshContinuation(StandingsViewModel standingsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = standingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return StandingsViewModel.mapTabs(this.this$0, null, this);
    }
}
