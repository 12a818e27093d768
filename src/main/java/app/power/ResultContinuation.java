/*
 * Continuation for a suspended TaskRunner.runSuspended call. task is a slot for it, and
 * invokeSuspend saves the resumed value, flags label and re-enters runSuspended with this
 * continuation.
 */
package app.power;

import analysis.SuspendTask;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.executor.TaskRunner;

public final class ResultContinuation extends ContinuationImpl {
    public SuspendTask task;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TaskRunner.runSuspended(null, null, this);
    }

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }
}
