/*
 * Continuation frame for PrefFlowMapper.emit: label keeps the resume point and result the value
 * this frame was resumed with.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GuardedCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PrefFlowMapper source;

    public GuardedCollectContinuation(PrefFlowMapper prefFlowMapper, Continuation continuation) {
        super(continuation);
        source = prefFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // mark the call as a resumption of this frame
        label |= 0x80000000;


        // Re-enters emit on the same mapper with null as its first argument and this frame as the
        // continuation.
        return source.emit(null,this);
    }
}
