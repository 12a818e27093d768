/*
 * Continuation for a suspended LazyHolder.load call. owner, context, block and handle are slots
 * that call can fill. invokeSuspend saves the resumed value, sets the sign bit of label and
 * re-enters load on the holder given to the constructor.
 */
package app.power;

import app.feedback.LazyHolder;

import app.functions.Function1;

import android.content.Context;

import app.channels.Handle;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgressContinuation extends ContinuationImpl {
    public LazyHolder owner;

    public Context context;

    public Function1 block;

    public Handle handle;
    public Object result;
    public int label;
    public final LazyHolder holder;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flagged label tells load it is being resumed with this object and not called fresh.
        this.label |= Integer.MIN_VALUE;
        return holder.load(null, null, this);
    }

    public ProgressContinuation(LazyHolder lazyHolder, ContinuationImpl continuation) {
        super(continuation);
        this.holder = lazyHolder;
    }
}
