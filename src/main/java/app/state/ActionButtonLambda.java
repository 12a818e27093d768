/*
 * Composes either ExecutorHelper.Button or ExecutorHelper.ButtonContent for an ApparelState,
 * chosen by caseIndex. The one-argument constructor selects case 0, which calls Button only when
 * c.O accepts the changed bits and calls c.R otherwise. Any other caseIndex calls ButtonContent
 * with i1.b_2.C(1).
 */
package app.state;

import androidx.compose.foundation.layout.d_2;

import app.executor.ExecutorHelper;

import app.functions2.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class ActionButtonLambda implements Function2 {
    public final int caseIndex;
    public final ApparelState state;

    public ActionButtonLambda(ApparelState state) {
        this.caseIndex = 0;
        this.state = state;
    }

    /**
     * flags is not stored; caseIndex alone picks the branch, and cases 1 and above behave the
     * same.
     */
    public ActionButtonLambda(ApparelState state, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.caseIndex;
        r_2 c = (r_2) composer;
        Integer num = (Integer) changed;
        switch (i) {
            case 0:
                // changed 3 passes 1 and true to c.O; changed 2 passes 0 and false, because its
                // low two bits equal 2.
                if (c.O(num.intValue() & 1, ((num.intValue() & 3) != 2))) {
                    ExecutorHelper.Button(d_2.i(Modifier.Companion, 25), this.state, true, c, 390);
                } else {
                    c.R();
                }
                return Unit.INSTANCE;
            case 1: {
                // getClass throws NullPointerException when changed is null; the value is
                // otherwise unused in this branch.
                num.getClass();
                int flags = i1.b_2.C(1);
                ExecutorHelper.ButtonContent(this.state, c, flags);
                return Unit.INSTANCE;
            }
            default: {
                num.getClass();
                int flags = i1.b_2.C(1);
                ExecutorHelper.ButtonContent(this.state, c, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
