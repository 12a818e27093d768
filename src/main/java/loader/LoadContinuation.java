/*
 * Suspension frame for ComposeUtils.collectFlowSuspend, keeping its handler, request and state
 * label across suspensions.
 */
package loader;

import network.LambdaDispatcher;

import streams.DataSource;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.ui.compose.ComposeUtils;

public final class LoadContinuation extends ContinuationImpl {
    public DataSource handler;
    public LambdaDispatcher request;
    public int label;
    public Object result;

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks the frame as resumed; the null first argument is passed
        // because this frame already carries the state.
        this.label |= Integer.MIN_VALUE;
        return ComposeUtils.collectFlowSuspend(null, this);
    }
}
