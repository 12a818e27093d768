/*
 * Holds the suspended state of StandingsViewModel.handleFailure: a Throwable local, the resumed
 * value in result and the resume point in label.
 */
package standings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StandingsLoadContinuation extends ContinuationImpl {
    public Throwable L$0;
    public Object result;
    public int label;
    public final StandingsViewModel this$0;

    public StandingsLoadContinuation(StandingsViewModel standingsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = standingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return StandingsViewModel.handleFailure(this.this$0, null, this);
    }
}
