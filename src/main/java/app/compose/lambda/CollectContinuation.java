/*
 * Saved state of a suspended AdLoader.collect call: the block, context and owner it works with,
 * the last resume value, and the resume point kept in label.
 */
package app.compose.lambda;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import app.requests.CoroutineScopeHolder;

import kotlin.jvm.functions.Function2;

public final class CollectContinuation extends ContinuationImpl {
    public Function2 block;
    public CoroutineContext context;
    public int label;
    public CoroutineScopeHolder owner;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        // store the result and re-enter the suspended call
        this.result = obj;
        // Setting the top bit of label marks a resume before collect is re-entered with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return AdLoader.collect(null, null, this);
    }

    public CollectContinuation(Continuation continuation) {
        super(continuation);
    }
}
