/*
 * Saved state of a suspended AdLoader.fetch call: its request and store, the last resume value and
 * the resume point in label.
 */
package app.compose.lambda;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.requests.Request;
import app.requests.Scope;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Request request;
    public Scope store;

    @Override
    public final Object invokeSuspend(Object obj) {
        // store the result and re-enter the suspended call
        this.result = obj;
        // The top bit of label marks a resume before fetch is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return AdLoader.fetch(null, null, this);
    }

    public FetchContinuation(Continuation continuation) {
        super(continuation);
    }
}
