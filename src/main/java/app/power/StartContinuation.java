/*
 * Continuation for a suspended ComposeUtils.runAdLoadFlow call, with slots for an AtomicBoolean,
 * an action, a channel and a handle. invokeSuspend stores the resumed value and flags label before
 * handing this continuation back to runAdLoadFlow.
 */
package app.power;

import app.actions.TaskAction;

import kotlinx.coroutines.channels.Channel;

import app.channels.Handle;

import app.ui.compose.ComposeUtils;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StartContinuation extends ContinuationImpl {
    public AtomicBoolean flag;
    public TaskAction action;
    public Channel channel;
    public Handle handle;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ComposeUtils.runAdLoadFlow(this);
    }

    public StartContinuation(Continuation continuation) {
        super(continuation);
    }
}
