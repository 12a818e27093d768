/*
 * Holds the resume state for StatLeadersViewModel.buildTabs. On resume, invokeSuspend records the
 * delivered value in result, marks label and calls buildTabs with the view model and this object.
 * The request and entries fields are not set in this class.
 */
package app.leaders;

public final class StatsCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.collections.immutable.ImmutableList request;
    public tp.b_2 entries;
    public Object result;
    public int label;
    public final StatLeadersViewModel viewModel;

    public StatsCallContinuation(StatLeadersViewModel statLeadersViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = statLeadersViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        return StatLeadersViewModel.buildTabs(viewModel, this);
    }
}
