/*
 * Lets a paused CallChecks.runAll continue by re-entering it with this object as its continuation.
 */
package app.coroutines;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumes CallChecks.runAll, keeping its source and iterator between suspensions.
public final class SuspendCallT extends ContinuationImpl {

    public Iterator iterator;
    public lo.f_2 source;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever runAll returns, including the suspension marker, goes straight back to the
        // caller.
        return CallChecks.runAll(null, null, this);
    }

    public SuspendCallT(Continuation completion) {
        super(completion);
    }
}
