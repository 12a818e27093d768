/*
 * Continuation for a suspended ImmutableListsKt.resolve call. The four untyped value slots, the
 * guard, the job, the title and the remeasure request are kept here. invokeSuspend stores the
 * resumed value in result and sets the sign bit of label, then re-enters resolve with only this
 * continuation.
 */
package app.power;

import app.functions2.AdTitle;

import app.functions2.RemeasureRequest;

import kotlinx.coroutines.Job;

import app.collections.ImmutableListsKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SessionStateContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public Object fourthValue;
    public SuspendableGuard guard;
    public Job job;
    public AdTitle title;
    public RemeasureRequest remeasureRequest;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every other argument is null, because a resumed call runs only on this continuation.
        return ImmutableListsKt.resolve(null, null, null, null, null, this);
    }

    public SessionStateContinuation(Continuation continuation) {
        super(continuation);
    }
}
