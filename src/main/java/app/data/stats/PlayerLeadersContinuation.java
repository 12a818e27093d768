/*
 * Resumes StatLeadersViewModel.loadPlayerLeaders after a suspension by storing the value it is
 * given, marking stateIndex and calling loadPlayerLeaders again with null and itself.
 */
package app.data.stats;

import com.selterex.domain.model.stats.leader.PlayerStatLeaders;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerLeadersContinuation extends ContinuationImpl {
    public final StatLeadersViewModel owner;
    public int stateIndex;
    public Object result;
    public PlayerStatLeaders leaders;

    public PlayerLeadersContinuation(StatLeadersViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the low bits survive: a stateIndex
        // of 2 becomes 0x80000002.
        this.stateIndex |= Integer.MIN_VALUE;
        Object outcome = StatLeadersViewModel.loadPlayerLeaders(this.owner, null, this);
        return outcome;
    }
}
