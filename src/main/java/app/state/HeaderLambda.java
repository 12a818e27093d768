/*
 * Composes a header for a TicketState through ImageSourceSpec, picked by caseIndex. The
 * one-argument constructor selects case 0, which calls Header with d_2.i(Modifier.Companion, 20),
 * the state, true and 390 when c.O accepts the changed bits, and calls c.R otherwise. Every other
 * caseIndex calls HeaderContent with i1.b_2.C(1).
 */
package app.state;

import androidx.compose.foundation.layout.d_2;

import app.header.ImageSourceSpec;

import app.functions2.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class HeaderLambda implements Function2 {
    public final int caseIndex;
    public final TicketState listState;

    public HeaderLambda(TicketState listState) {
        this.caseIndex = 0;
        this.listState = listState;
    }

    /**
     * flags is ignored; caseIndex 1 and every higher value share one behaviour.
     */
    public HeaderLambda(TicketState listState, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.caseIndex;
        r_2 c = (r_2) composer;
        Integer num = (Integer) changed;
        switch (i) {
            case 0:
                // For changed 5, c.O gets 1 and true, since 5 & 3 is 1; for changed 2 it gets 0
                // and false.
                if (c.O(num.intValue() & 1, ((num.intValue() & 3) != 2))) {
                    ImageSourceSpec.Header(d_2.i(Modifier.Companion, 20), this.listState, true, c, 390);
                } else {
                    c.R();
                }
                return Unit.INSTANCE;
            case 1: {
                num.getClass();
                int flags = i1.b_2.C(1);
                ImageSourceSpec.HeaderContent(this.listState, c, flags);
                return Unit.INSTANCE;
            }
            default: {
                num.getClass();
                int flags = i1.b_2.C(1);
                ImageSourceSpec.HeaderContent(this.listState, c, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
