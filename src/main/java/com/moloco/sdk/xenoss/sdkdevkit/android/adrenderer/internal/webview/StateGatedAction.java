/*
 * Wraps an action so that it runs only when a Boolean state holder reads true at the moment of the
 * call. The holder is read on every invoke, so later changes to it take effect without rebuilding
 * the wrapper.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;

import app.coroutines2.s1_2;
import app.coroutines2.z0;

// Invokes the wrapped action only while the observed flag is true.
public final class StateGatedAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final z0 stateValue;
    public final kotlin.jvm.functions.Function0 action;

    public StateGatedAction(z0 stateExpr, kotlin.jvm.functions.Function0 handlerLambda, int mode) {
        this.mode = mode;
        this.stateValue = stateExpr;
        this.action = handlerLambda;
    }

    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        kotlin.jvm.functions.Function0 action = this.action;
        z0 session = this.stateValue;
        // Every mode does the same thing: it reads the holder's value as a Boolean and invokes the
        // action only when that value is true, returning Unit either way. A null value throws
        // NullPointerException, and a value that is not a Boolean throws ClassCastException.
        switch (i) {
            case 0:
                if (((Boolean) ((s1_2) session).getValue()).booleanValue()) {
                    action.invoke();
                }
                return unit;
            case 1:
                if (((Boolean) ((s1_2) session).getValue()).booleanValue()) {
                    action.invoke();
                }
                return unit;
            case 2:
                if (((Boolean) ((s1_2) session).getValue()).booleanValue()) {
                    action.invoke();
                }
                return unit;
            default:
                float f = AppUpdateRepository.defaultSize;
                if (((Boolean) ((s1_2) session).getValue()).booleanValue()) {
                    action.invoke();
                }
                return unit;
        }
    }
}
