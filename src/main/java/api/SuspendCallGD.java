/*
 * Lets a paused CountdownSource.loadDivisionCountdown continue: the resumed outcome is saved in
 * result and loadDivisionCountdown is re-entered with this object as its continuation.
 */
package api;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumes CountdownSource.loadDivisionCountdown and boxes a finished outcome in a Result.
public final class SuspendCallGD extends ContinuationImpl {
    public int label;
    public final CountdownSource owner;
    public Object result;

    public SuspendCallGD(CountdownSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        Object result = owner.loadDivisionCountdown(0, null, this);
        // If loadDivisionCountdown suspends again, the marker is returned unchanged so the caller
        // keeps waiting instead of boxing the marker as a value.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
