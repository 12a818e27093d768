/*
 * Builds a three-argument suspend lambda over a StatLeadersViewModel. invoke creates a fresh
 * instance bound to the continuation in its third argument and runs its body at once.
 * invokeSuspend takes the current StatLeadersState from mutableTeamLeaders and hands a modified
 * copy back to that flow. Kinds 0 and 1 run identical code in both methods, so kind does not
 * change the outcome.
 */
package app.leaders;

import app.schedule.items.StatLeadersState;

public final class ResetLoadingLambda extends sp.i_2 implements bq.p_2 {
    public final int kind;
    public final StatLeadersViewModel viewModel;

    public ResetLoadingLambda(StatLeadersViewModel statLeadersViewModel, kotlin.coroutines.Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.viewModel = statLeadersViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The first two arguments are ignored; only obj3 is used, cast to the continuation
                // of the new instance.
                ResetLoadingLambda resetLoadingLambda = new ResetLoadingLambda(this.viewModel, (kotlin.coroutines.Continuation) obj3, 0);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // The body runs right away with Unit as input; its return value is dropped and
                // Unit is returned instead.
                resetLoadingLambda.invokeSuspend(unit);
                return unit;
            default:
                ResetLoadingLambda resetLoadingLambda2 = new ResetLoadingLambda(this.viewModel, (kotlin.coroutines.Continuation) obj3, 1);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                resetLoadingLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.kind;
        StatLeadersViewModel statLeadersViewModel = this.viewModel;
        switch (i) {
            case 0:
                z3.d_2.T(obj);
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = statLeadersViewModel.mutableTeamLeaders;
                // The current value is cast to StatLeadersState, copied through copy$default with
                // null, false and 13, and passed to the flow's j method with null as its first
                // argument; nothing here suspends.
                mutableStateFlow.j(null, StatLeadersState.copy$default((StatLeadersState) mutableStateFlow.getValue(), null, false, 13));
                return unit;
            default:
                z3.d_2.T(obj);
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2 = statLeadersViewModel.mutableTeamLeaders;
                mutableStateFlow2.j(null, StatLeadersState.copy$default((StatLeadersState) mutableStateFlow2.getValue(), null, false, 13));
                return unit;
        }
    }
}
