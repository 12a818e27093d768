/*
 * Coroutine exception handler tied to a TimeoutController. When a coroutine fails, it does not
 * handle the error inline. It launches a new coroutine in the controller's scope that runs a
 * SuspendBlock holding the LazyHolder, the Android context, the exception and the controller. The
 * failing coroutine's own context is ignored.
 */
package app.power;

import android.content.Context;

import app.feedback.LazyHolder;

import app.coroutine3.SuspendBlock;

import app.jobs.CoroutineBuilders;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.jobs.ExceptionKey;

import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlin.coroutines.CoroutineContext;

public final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final TimeoutController controller;
    public final Context context;
    public final LazyHolder holder;

    public ErrorHandler(TimeoutController timeoutController, LazyHolder lazyHolder, Context context) {
        // Registers under ExceptionKey.instance, which is how a coroutine context finds this
        // element as its exception handler.
        super(ExceptionKey.instance);
        this.controller = timeoutController;
        this.holder = lazyHolder;
        this.context = context;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        handleError(exception, context);
    }

    public final void handleError(Throwable exception, CoroutineContext context) {
        LazyHolder holder = this.holder;
        Context context1 = this.context;
        TimeoutController controller = this.controller;
        // launch returns at once, so handleException does not wait for the SuspendBlock; the block
        // runs in the controller's scope, whose context is the controller's parent context.
        CoroutineBuilders.launch(controller, null, null, new SuspendBlock(holder, context1, exception, controller, null, 2), 3);
    }
}
