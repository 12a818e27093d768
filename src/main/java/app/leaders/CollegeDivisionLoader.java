package app.leaders;

import com.selterex.domain.model.league.CollegeDivision;

/**
 * Suspension state for refreshLeaders; division and owner are kept while suspended.
 */
public final class CollegeDivisionLoader extends sp.c_2 {
    public CollegeDivision division;
    public StatLeadersViewModel owner;
    public Object result;
    public int label;
    public final StatLeadersViewModel viewModel;

    public CollegeDivisionLoader(StatLeadersViewModel statLeadersViewModel, sp.c_2 continuation) {
        super(continuation);
        this.viewModel = statLeadersViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        return StatLeadersViewModel.refreshLeaders(this.viewModel, this);
    }
}
