/*
 * Lets a paused CallChecks.run continue by re-entering it with this object as its continuation.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumes CallChecks.run and always completes with Unit.
public final class SuspendCallS extends ContinuationImpl {

    public int label;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this object as a resume in progress before run is
        // called.
        this.label |= Integer.MIN_VALUE;
        CallChecks.run(null, null, null, this);
        return Unit.INSTANCE;
    }

    public SuspendCallS(Continuation completion) {
        super(completion);

    }
}
