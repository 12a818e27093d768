/*
 * Resumes StatLeadersViewModel.loadDivision after a suspension by storing the value it is given,
 * marking stateIndex and calling loadDivision again with itself as the continuation.
 */
package app.data.stats;

import com.selterex.domain.model.league.CollegeDivision;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DivisionContinuation extends ContinuationImpl {
    public final StatLeadersViewModel owner;
    public int stateIndex;
    public Object result;
    public StatLeadersViewModel helper;
    public CollegeDivision division;

    public DivisionContinuation(StatLeadersViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is only the sign bit, so the low bits are kept: a stateIndex of 1
        // becomes 0x80000001.
        this.stateIndex |= Integer.MIN_VALUE;
        Object outcome = StatLeadersViewModel.loadDivision(this.owner, this);
        return outcome;
    }
}
