/*
 * Lets a paused CountdownSource.loadCountdownDetails continue: the resumed outcome is saved in
 * result and loadCountdownDetails is re-entered with this object as its continuation.
 */
package api;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumes CountdownSource.loadCountdownDetails and boxes a finished outcome in a Result.
public final class SuspendCallGE extends ContinuationImpl {
    public int label;
    public final CountdownSource owner;
    public Object result;

    public SuspendCallGE(CountdownSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the sign bit of label marks this object as a resume in progress, as opposed to a
        // fresh call, before loadCountdownDetails runs.
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.loadCountdownDetails(null, null, null, null, this);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
