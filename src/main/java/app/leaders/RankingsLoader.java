/*
 * Holds the resume state for StatLeadersViewModel.buildTeamLeaders. On resume, invokeSuspend keeps
 * the incoming value in result and marks label. It then re-enters buildTeamLeaders with null and
 * this object, and returns whatever that call returns; the ranks field is not touched here.
 */
package app.leaders;

import java.util.List;

public final class RankingsLoader extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public List ranks;
    public Object result;
    public int label;
    public final StatLeadersViewModel viewModel;

    public RankingsLoader(StatLeadersViewModel statLeadersViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = statLeadersViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        return StatLeadersViewModel.buildTeamLeaders(this.viewModel, null, this);
    }
}
