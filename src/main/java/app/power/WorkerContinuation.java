/*
 * Continuation for a suspended SessionWorker.a call. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label to flag a resume, and calls a on the worker given to the
 * constructor.
 */
package app.power;

import androidx.glance.session.SessionWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final SessionWorker worker;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.a(this);
    }

    public WorkerContinuation(SessionWorker sessionWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = sessionWorker;
    }
}
