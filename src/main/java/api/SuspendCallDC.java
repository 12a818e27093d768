/*
 * Lets a paused AccountApi.postForm continue: the resumed outcome is saved in result and postForm
 * is re-entered with this object as its continuation.
 */
package api;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumes AccountApi.postForm and boxes a finished outcome in a Result.
public final class SuspendCallDC extends ContinuationImpl {
    public int label;
    public final AccountApi owner;
    public Object result;

    public SuspendCallDC(AccountApi owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.postForm(null, null, null, this);
        // If postForm suspends again, the marker is returned unchanged so the caller keeps waiting
        // instead of boxing the marker as a value.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Result(result);
    }
}
