/*
 * Continuation for a suspended ServiceWorker.start call. value, lambda and flow are slots that
 * call can fill. invokeSuspend records the resumed value, sets the sign bit of label and re-enters
 * start on the worker given to the constructor.
 */
package app.power;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.Flow;

public final class ServiceContinuation extends ContinuationImpl {
    public Object value;
    public SuspendLambda lambda;
    public Flow flow;
    public Object result;
    public int label;

    public final ServiceWorker worker;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.start(null, this);
    }

    public ServiceContinuation(ServiceWorker serviceWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = serviceWorker;
    }
}
