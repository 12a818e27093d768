/*
 * Holds the resume state for StatLeadersViewModel.refreshLeaders. When the coroutine resumes,
 * invokeSuspend stores the delivered value, marks label and passes this same object back into
 * refreshLeaders. The division and owner fields are never written in this class and are left for
 * refreshLeaders.
 */
package app.leaders;

import com.selterex.domain.model.league.CollegeDivision;

public final class CollegeDivisionLoader extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CollegeDivision division;
    public StatLeadersViewModel owner;
    public Object result;
    public int label;
    public final StatLeadersViewModel viewModel;

    public CollegeDivisionLoader(StatLeadersViewModel statLeadersViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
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
