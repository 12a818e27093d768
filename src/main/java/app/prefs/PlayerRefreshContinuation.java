/*
 * Continuation frame for RefreshRunner.collectRaw: label stores the resume point and result the
 * value delivered when resumed.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerRefreshContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RefreshRunner runner;

    public PlayerRefreshContinuation(RefreshRunner refreshRunner, Continuation continuation) {
        super(continuation);
        runner = refreshRunner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // mark the call as a resumption of this frame
        label |= 0x80000000;


        // Re-enters collectRaw with null and this frame as the continuation; the caller receives
        // that call's return value.
        return runner.collectRaw(null,this);
    }
}
