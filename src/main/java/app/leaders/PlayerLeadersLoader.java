/*
 * Holds the resume state for StatLeadersViewModel.buildPlayerLeaders. On resume, invokeSuspend
 * saves the incoming value and marks label. It then calls buildPlayerLeaders again with null as
 * the second argument and this object as the continuation, returning that call's result unchanged.
 */
package app.leaders;

import com.selterex.domain.model.stats.leader.PlayerStatLeaders;

public final class PlayerLeadersLoader extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PlayerStatLeaders leaders;
    public Object result;
    public int label;
    public final StatLeadersViewModel viewModel;

    public PlayerLeadersLoader(StatLeadersViewModel statLeadersViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = statLeadersViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        return StatLeadersViewModel.buildPlayerLeaders(this.viewModel, null, this);
    }
}
