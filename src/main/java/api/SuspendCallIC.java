/*
 * Lets a paused RewardSource.loadRewardTimer continue: the resumed outcome is saved in result and
 * loadRewardTimer is re-entered with this object as its continuation.
 */
package api;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumes RewardSource.loadRewardTimer and boxes a finished outcome in a Result.
public final class SuspendCallIC extends ContinuationImpl {
    public int label;
    public final RewardSource owner;
    public Object result;

    public SuspendCallIC(RewardSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.loadRewardTimer(0, this);
        // If loadRewardTimer suspends again, the marker is returned unchanged so the caller keeps
        // waiting instead of boxing the marker as a value.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
