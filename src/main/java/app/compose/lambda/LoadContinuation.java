/*
 * Saved state of a suspended StoreOps.load call: its owner scope, the last resume value and the
 * resume point in label.
 */
package app.compose.lambda;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.requests.Scope;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Scope owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        // store the result and re-enter the suspended call
        this.result = obj;
        // The top bit of label marks a resume before load is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return StoreOps.load(null, this);
    }

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }
}
