/*
 * Resumes StatLeadersViewModel.loadLeagueList by storing the resume value, setting the sign bit of
 * stateIndex and re-entering loadLeagueList with itself.
 */
package app.data.stats;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LeagueListContinuation extends ContinuationImpl {
    public final StatLeadersViewModel owner;
    public int stateIndex;
    public Object result;
    public List items;

    public LeagueListContinuation(StatLeadersViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateIndex |= Integer.MIN_VALUE;
        // On resume the second argument is always null, and only this object is handed to
        // loadLeagueList.
        Object outcome = StatLeadersViewModel.loadLeagueList(this.owner, null, this);
        return outcome;
    }
}
