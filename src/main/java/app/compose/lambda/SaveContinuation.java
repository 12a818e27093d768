/*
 * Saved state of a suspended StoreOps.save call: its request, store and boolean flag, the last
 * resume value and the resume point in label.
 */
package app.compose.lambda;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.requests.Request;
import app.requests.Scope;

public final class SaveContinuation extends ContinuationImpl {
    public boolean flag;
    public int label;
    public Object result;
    public Request request;
    public Scope store;

    @Override
    public final Object invokeSuspend(Object obj) {
        // store the result and re-enter the suspended call
        this.result = obj;
        // The top bit of label marks a resume before save is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return StoreOps.save(null, false, null, this);
    }

    public SaveContinuation(Continuation continuation) {
        super(continuation);
    }
}
