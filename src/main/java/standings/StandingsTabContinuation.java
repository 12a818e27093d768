/*
 * Holds the suspended state of StandingsViewModel.loadTab: a FixedList, the StandingsTab being
 * loaded, two boolean locals, the resumed value and the resume point.
 */
package standings;

import com.selterex.domain.response.StandingsTab;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import lists.FixedList;

public final class StandingsTabContinuation extends ContinuationImpl {
    public StandingsTab L$1;
    public FixedList L$0;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;
    public final StandingsViewModel this$0;

    public StandingsTabContinuation(StandingsViewModel standingsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = standingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadTab(null, this);
    }
}
